/**
 * A machine exception that also keeps the machine name for getMachineName.
 */
public class InvalidMachineTypeException extends MachineException 
{
  String machine;

  public InvalidMachineTypeException(String machine, String message) 
  {
    super(machine, message);
    this.machine = machine;
  }

  public String getMachineName() 
  {
    return this.machine;
  }

}
