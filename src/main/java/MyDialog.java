/*
 * Builds a modeless dialog that shows one message label and disposes itself when the user closes
 * its window.
 */
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Label;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class MyDialog extends Dialog {
	public MyDialog(Frame owner, String title, String message){
		super(owner, title, false);
		add(new Label(message));
		addWindowListener(new WindowAdapter(){
			public void windowClosing(WindowEvent e){
				dispose();
			}
		});
	}
}
