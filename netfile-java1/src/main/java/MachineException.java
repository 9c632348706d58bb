/**
 * A host (machine) could not be used; its name and the reason stay readable.
 */
class MachineException extends RPException
{
    String Name;
    String errorText;

    MachineException(String name, String errorText)
    {
        super(name, errorText);
        this.Name = name;
        this.errorText = errorText;
    }
}
