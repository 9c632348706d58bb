/**
 * Shows a warning message through InfoDialog; the constructors without an owner create a new
 * FileFrame for it.
 */
class WarningDialog extends InfoDialog
{
	WarningDialog(FileFrame owner, Object msg)
	{
		super(owner, msg);
		setTitle((String)(Util.res.get("applet_warningTitle")));
    }

	WarningDialog(FileFrame owner, Object msg, boolean modal)
	{
		super(owner, msg, modal);
	}

	WarningDialog( Object msg )
	{
		this( new FileFrame(),msg);
    }

	/**
	 * Unlike the single-argument constructor, which goes through the titled two-argument one, this
	 * one does not set the warning title.
	 */
	WarningDialog( Object msg, boolean modal)
	{
		super( new FileFrame(),msg, modal);
	}

    /**
     * On enter with a FileFrame owner, hides the dialog, returns focus as needed and disposes it.
     * With any other owner, it sets result to 0 and only hides the dialog. Other commands raise
     * IllegalArgumentException, which is shown through a FileFrame owner or printed otherwise.
     */
    private void processCommand(String s_command) {
        try {
            if (s_command.equals("enter")) {
				if(owner instanceof FileFrame) {
					this.setVisible(false);
					FileFrame fOwner = (FileFrame) owner;
					// warning sources 1, 2 and 3 hand the focus back to the mail dialog
					if( fOwner.getWarningEventSource() == 1 ){
						fOwner.setMailDialogFocus();
					} else if( fOwner.getWarningEventSource() == 2 ){
						fOwner.setMailDialogFocus();
					} else if( fOwner.getWarningEventSource() == 3 ){
						fOwner.setMailDialogFocus();
					}
                    this.dispose();
                        
				}
				else {
					result = 0;
					this.setVisible(false);
					return;
				}
            } else {
                throw new IllegalArgumentException("illegal command:" + s_command );
            }
        }
        catch( Exception e ) {
			if(owner instanceof FileFrame) {
				((FileFrame)owner).warning(e.getMessage());
			}
			else {
				e.printStackTrace();
			}
        }
    }

}
