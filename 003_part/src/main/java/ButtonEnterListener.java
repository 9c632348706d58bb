/*
 * Passes the action command of a Button that gets an Enter or Return key press to the owner's i
 * method.
 */
import java.awt.Button;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ButtonEnterListener extends KeyAdapter {
   private final NF1078 owner;

   ButtonEnterListener(NF1078 owner) {
      this.owner = owner;
   }

   public void keyPressed(KeyEvent event) {
      char keyChar = event.getKeyChar();
      if (keyChar == '\n' || keyChar == '\r') {
         try {
            // The cast throws if this listener sits on a component that is not a Button; the catch
            // only prints the stack trace.
            Button button = (Button)event.getSource();
            String actionCommand = button.getActionCommand();
            this.owner.i(actionCommand);
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

   }
}
