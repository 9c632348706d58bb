/**
 * A WarningDialog built from a message alone, owned by a new FileFrame.
 */
public class WarnAtStart extends WarningDialog {
    WarnAtStart(String msg) {
      super(msg);
  }

}
