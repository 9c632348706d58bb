/**
 * A NetFile operation failed on a host, share, folder or file: its name and what went wrong.
 */
class RPException extends Exception
{
    RPException(String name, String text)
    {
        super(name == null || name.length() == 0 ? text : name + ": " + text);
    }

    public String toString()
    {
        return getMessage();
    }
}
