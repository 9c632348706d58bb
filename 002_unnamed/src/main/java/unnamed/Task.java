package unnamed;

/**
 * A task that can be executed.
 * 
 */
public interface Task {
	void execute();

}
