/*
 * Reads three applet parameters at initialization and shows each in its own label, followed by a
 * label holding a fixed URL string.
 */
import java.applet.Applet;
import java.awt.Label;

public class RewriteURLinApplet extends Applet {		
  private String message = "What a dufus...";

  public String T1;
  public String T2;
  public String T3;
  private Label label2;
  private Label label3;
  private Label label4;  
  private Label label5;

  public void init() {
    try {
      //Read in parameters
      T1 = getParameter("Test1");
      T2 = getParameter("Test2");
      T3 = getParameter("Test3");

      // A parameter missing from the page makes getParameter return null, and string concatenation
      // then shows the text "null".
      label2 = new Label("This is the  URL: " + T1);
      label3 = new Label("This is the  URL: " + T2);
      label4 = new Label("This is the  URL: " + T3);
      label5 = new Label("(not rewritten) hardcoded URL: http://server:8080/test.html");

      // Labels appear in the order added, under the applet's default layout.
      add(label2);
      add(label3);
      add(label4);
      add(label5);

    } catch (Exception e) {
      message = "Read error";
      e.printStackTrace();

    }

  }
}
