/*
 * Builds a Swing window that turns the text typed into its input field into a hex string and back,
 * showing the result in a read-only area. The encoder subtracts each character code from a fixed
 * constant, writes it as five hex digits and reverses the whole string. The decoder undoes those
 * steps in the opposite order. The two static methods share only that constant and no other state,
 * so they can be called without the window.
 */
package main;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

public class Main extends JFrame {
    /**
     * Character codes 0 to 65535 give results from 14465 to 80000, which always fit in five hex
     * digits, so the fixed width the decoder relies on holds for any input.
     */
    private static final int altitude = 80000;
    private JTextField inputField;
    private JTextArea outputArea;

    public Main() {
        setTitle("Criptografia OXCART");
        setSize(1200, 1100);
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        setLayout(new BorderLayout());

        ImageIcon backgroundImage = new ImageIcon("");
        JLabel backgroundLabel = new JLabel(backgroundImage);
        backgroundLabel.setLayout(new BorderLayout());

        JPanel panel = new JPanel(new BorderLayout()) {
            @Override
            protected void paintComponent(Graphics g) {
                super.paintComponent(g);
                backgroundImage.paintIcon(this, g, 0, 0);
            }
        };
        panel.setLayout(new BorderLayout());

        JPanel topPanel = new JPanel(new GridBagLayout());
        topPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 2, 200));
        topPanel.setBackground(Color.BLACK);

        inputField = new JTextField();
        inputField.setPreferredSize(new Dimension(800, 50));
        inputField.setForeground(Color.GREEN);
        inputField.setBackground(Color.BLACK);
        inputField.setCaretColor(Color.GREEN);

        GridBagConstraints gbc = new GridBagConstraints();
        gbc.insets = new Insets(5, 5, 5, 5);
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.anchor = GridBagConstraints.WEST;
        JLabel label = new JLabel("Digite o texto:");
        label.setFont(new Font("Arial", Font.BOLD, 18));
        label.setForeground(Color.GREEN);
        topPanel.add(label, gbc);

        gbc.gridx = 1;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.weightx = 1.0;
        topPanel.add(inputField, gbc);

        JPanel buttonPanel = new JPanel();
        buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.Y_AXIS));
        buttonPanel.setBackground(Color.BLACK);

        JButton encryptButton = new JButton("Criptografar");
        JButton decryptButton = new JButton("Descriptografar");

        Dimension buttonSize = new Dimension(500, 100); // Largura e altura desejadas
        encryptButton.setMaximumSize(buttonSize);
        decryptButton.setMaximumSize(buttonSize);
        encryptButton.setForeground(Color.GREEN);
        decryptButton.setForeground(Color.GREEN);
        encryptButton.setBackground(Color.BLACK);
        decryptButton.setBackground(Color.BLACK);
        encryptButton.setAlignmentX(Component.CENTER_ALIGNMENT);
        decryptButton.setAlignmentX(Component.CENTER_ALIGNMENT);

        buttonPanel.add(Box.createVerticalGlue());
        buttonPanel.add(encryptButton);
        buttonPanel.add(Box.createVerticalStrut(20));
        buttonPanel.add(decryptButton);

        // Thirteen rows by thirty-eight columns set the preferred size. The area is not editable,
        // so only the button handlers change its text.
        outputArea = new JTextArea(13, 38);
        outputArea.setEditable(false);
        outputArea.setForeground(Color.GREEN);
        outputArea.setBackground(Color.BLACK);
        JScrollPane scrollPane = new JScrollPane(outputArea);

        panel.add(topPanel, BorderLayout.NORTH);
        panel.add(buttonPanel, BorderLayout.CENTER);
        panel.add(scrollPane, BorderLayout.SOUTH);

        encryptButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // The result replaces any earlier output instead of being appended to it.
                String texto = inputField.getText();
                String criptografado = cripto(texto);
                outputArea.setText("Criptografado: " + criptografado);
            }
        });

        decryptButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Decoding reads the same field as encoding, so encoded text has to be pasted back
                // into it.
                String textoCriptografado = inputField.getText();
                try {
                    String descriptografado = decripto(textoCriptografado);
                    outputArea.setText("Descriptografado: " + descriptografado);
                } catch (StringIndexOutOfBoundsException | NumberFormatException ex) {
                    outputArea.setText("Texto criptografado inválido.");
                }
            }
        });

        setContentPane(panel);
    }

    public static String cripto(String text) {
        StringBuilder hexString = new StringBuilder();
        // A character outside the basic plane arrives as two chars, and each is encoded on its
        // own. Decoding rebuilds both.
        for (char c : text.toCharArray()) {
            int valorTransformado = altitude - c;
            // Worked example: 'A' is 65, and 80000 minus 65 is 79935, written as the zero-padded
            // lowercase block 1383f.
            String hex = String.format("%05x", valorTransformado);
            hexString.append(hex);
        }
        // The whole string is reversed, not each block, so 'A' becomes f3831 and block order is
        // flipped too.
        return hexString.reverse().toString();
    }

    public static String decripto(String detext) {
        // Reversing first restores both the digit order within each block and the order of the
        // blocks.
        StringBuilder hexString = new StringBuilder(detext).reverse();
        StringBuilder decrytext = new StringBuilder();
        // The loop steps five characters at a time. Empty input skips it and returns an empty
        // string.
        for (int i = 0; i < hexString.length(); i += 5) {
            String hex = hexString.substring(i, i + 5);
            int valorTransformado = Integer.parseInt(hex, 16);
            // The cast keeps only the low 16 bits, so out-of-range values wrap instead of failing.
            char originalChar = (char) (altitude - valorTransformado);
            decrytext.append(originalChar);
        }
        return decrytext.toString();
    }

    public static void main(String[] args) {
        // The window is created and shown on the Swing event thread.
        SwingUtilities.invokeLater(() -> new Main().setVisible(true));
    }
}
