/**
 * A share (VMS) or one of its folders could not be read.
 */
class VMSException extends RPException
{
    VMSException(String name, String text)
    {
        super(name, text);
    }
}
