package pnm;

import css.metadata.common_sc.validation.channel.ChannelUsageMapper;
import css.metadata.hpdsc.validation.ChannelFormViewMaker;
import css.metadata.hpdsc.validation.ChannelMappingValidator;
import css.metadata.hpdsc.validation.ReadValidator;

import java.awt.BorderLayout;
import java.io.BufferedReader;
import java.io.FileReader;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import pnm.config.configwindow.XWindow;
import pnm.util.EngineUtilities;

/**
 * Stand-in for the host program: reads the stand-in device (the file named on the command line),
 * runs the read validator, opens the Channel Configuration screen in its main frame and writes the
 * device back, printed, when the channel mapping check allows it.
 */
public class Host {
    public static void main(String[] args) throws Exception {
        try (BufferedReader in = new BufferedReader(new FileReader(args[0]))) {
            XWindow.load(in);
        }
        new ReadValidator().validate(new Object[] { args[0] });
        SwingUtilities.invokeLater(() -> {
            XWindow xwindow = XWindow.getWindow(ChannelUsageMapper.CHANNEL_WINDOW);
            ChannelFormViewMaker maker = new ChannelFormViewMaker();
            maker.setXWindow(xwindow);
            maker.initialize();
            JButton write = new JButton("Write Configuration To Device");
            write.addActionListener(e -> {
                if (ChannelMappingValidator.validateChannelMapping(write.getText())) {
                    XWindow.write(System.out);
                }
            });
            JFrame frame = EngineUtilities.getMainApplicationWindow();
            frame.add(xwindow, BorderLayout.CENTER);
            frame.add(write, BorderLayout.SOUTH);
            frame.setSize(700, 620);
            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            frame.setVisible(true);
        });
    }
}
