/*
 * Drives the Main Swing window through its text field, buttons and text area to check the title,
 * the encrypted and decrypted output and the error message, and also calls the static cripto and
 * decripto methods directly. Each window test opens a frame through Main.main, finds it, then does
 * all component work on the event thread with invokeAndWait; the window field is shared by
 * openWindow, press and the disposal after each test.
 */
package main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.util.function.Predicate;

import javax.swing.JButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class MainTest {
    // "Ab": 80000 - 65 = 0x1383f, 80000 - 98 = 0x1381e; "1383f1381e" reversed
    private static final String ENCRYPTED_AB = "e1831f3831";

    private Main window;

    @AfterEach
    void closeWindow() throws Exception {
        // The null check covers tests that never open a window, such as the one calling cripto and
        // decripto directly.
        SwingUtilities.invokeAndWait(() -> { if (window != null) window.dispose(); });
    }

    @Test
    void startOpensTheWindow() throws Exception {
        openWindow();
        assertTrue(window.isVisible());
        assertEquals("Criptografia OXCART", window.getTitle());
    }

    @Test
    void encryptShowsTheEncryptedText() throws Exception {
        openWindow();
        assertEquals("Criptografado: " + ENCRYPTED_AB, press("Ab", "Criptografar"));
    }

    @Test
    void decryptShowsTheOriginalText() throws Exception {
        openWindow();
        assertEquals("Descriptografado: Ab", press(ENCRYPTED_AB, "Descriptografar"));
        // A three-character input and a five-character input of non-hex letters are both expected
        // to give the same message.
        assertEquals("Texto criptografado inválido.", press("abc", "Descriptografar"));
        assertEquals("Texto criptografado inválido.", press("xyzwv", "Descriptografar"));
    }

    @Test
    void ruleKeepsLeadingZeroAndEmptyText() {
        // The highest char value must come out as five characters ending in a zero, and decrypt
        // back, so no zero digit may be dropped.
        assertEquals("18830", Main.cripto("\uFFFF"));
        assertEquals("\uFFFF", Main.decripto("18830"));
        assertEquals("", Main.cripto(""));
        assertEquals("", Main.decripto(""));
    }

    private void openWindow() throws Exception {
        Main.main(new String[0]);
        SwingUtilities.invokeAndWait(() -> {
            for (Frame frame : Frame.getFrames()) {
                // Frames left from earlier tests were disposed and are no longer showing, so only
                // the newly opened Main is taken.
                if (frame instanceof Main && frame.isShowing()) window = (Main) frame;
            }
        });
    }

    private String press(String text, String buttonLabel) throws Exception {
        // A one-element array lets the lambda hand the text back, since it cannot assign a local
        // variable.
        String[] output = new String[1];
        SwingUtilities.invokeAndWait(() -> {
            find(window, JTextField.class, field -> true).setText(text);
            find(window, JButton.class, button -> button.getText().equals(buttonLabel)).doClick();
            output[0] = find(window, JTextArea.class, area -> true).getText();
        });
        return output[0];
    }

    /**
     * Depth-first search that returns the first matching component in child order, or null if none
     * matches.
     */
    private static <T extends Component> T find(Container container, Class<T> type, Predicate<T> match) {
        for (Component child : container.getComponents()) {
            if (type.isInstance(child) && match.test(type.cast(child))) return type.cast(child);
            if (child instanceof Container) {
                T found = find((Container) child, type, match);
                if (found != null) return found;
            }
        }
        return null;
    }
}
