/**
* Interface for operations on a node which is stored
* on the server and needs to be expanded for further data.
*/
interface Expandable 
{
	/**
	 * Expands the node with data from the server; failures surface as RPException.
	 */
	public boolean expand(boolean checkFirstTime) throws RPException;

	/**
	* Returns true if expand() will need to prompt the user for 
	* password or other information.
	*/
	public boolean needInfo() throws RPException;


	/**
	* Preloads the password or other information so that when expand()
	* is run there will be no need to query the user.
	*/
	public void DataEntry(FileFrame frame, String prompt, String repeatPrompt, String legend, boolean isRetry) throws RPException;

}
