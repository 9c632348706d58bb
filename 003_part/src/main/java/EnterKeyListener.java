/*
 * Calls the owner's a method when a pressed key yields a line-feed or carriage-return character,
 * so Enter triggers it.
 */
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class EnterKeyListener extends KeyAdapter {
   private final NF1050 owner;

   EnterKeyListener(NF1050 owner) {
      this.owner = owner;
   }

   public void keyPressed(KeyEvent event) {
      char keyChar = event.getKeyChar();
      if (keyChar == '\n' || keyChar == '\r') {
         this.owner.a();
      }

   }
}
