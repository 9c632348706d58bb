package com.sun.portal.config.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * 
 * <code>CLIPParser</code> is a Command Line Interface Parser utility class
 * that can be used to handle command line arguments in Java.
 * <p>
 * CLIPParser support sub commands and command options. Command options can
 * be boolean options, boolean options with default values, mandatory option
 * value or collection options.
 * <p>
 * CLIPParser <b>does not evaluate</b> the option argument values.
 * <p>
 * Main APIs:
 * <ul>
 * <li>{@link #needsHelp needsHelp} - Check if help options are present</li>
 * <li>{@link #getHelp getHelp} - Get help message for a particular sub command
 * <li>{@link #verifyArguments verifyArguments} - Sanity check options and operands</li>
 * <li>{@link #getSubCommand getSubCommand} - Get the sub command</li>
 * <li>{@link #getOptions getOptions} - Get a map of options to array of values</li>
 * <li>{@link #getOperands getOperands} - Get an array of operands</li>
 * </ul>
 * <p>Helper methods:
 * <ul>
 * <li>{@link #needsVersion needsVersion} - check if a version was requested</li>
 * <li>{@link #getValue getValue} - split an option's value from option name</li>
 * <li>{@link #getName getName} - split an option's name from option value</li>
 * </ul>
 * <p>
 * You create a CLIPParser object, define the options or sub commands and
 * options and verify your arguments using <code>verifyArguments()</code>. Then 
 * you can obtain the option's values and operands using the sub command you
 * want.
 * <p>
 * Command line argument formats are specified in following. Any other
 * format is an error.
 * <pre>
 *      COMMAND ::=
 *              { SUB_COMMAND | OPTIONS }? OPERANDS? { SUBCOMMAND | OPTIONS }?
 *              OPERANDS? { -- OPERANDS }? { SUBCOMMAND | OPTIONS | OPERANDS }?
 *
 *      OPTIONS ::=
 *              { -boolean_option | -regular_option VALUE |
 *                --long_boolean_option | --long_regular_option VALUE |
 *                --long_collection_option VALUES |
 *                --no-long_boolean_option |
 *                --add-long_collection_option VALUES |
 *                --remove-long_collection_option VALUES }+
 * 
 *      OPERANDS ::=
 *              PAIR* { -- NON_OPTION }? PAIR*
 * 
 *      PAIR ::= { OPTION NON_OPTION }
 * 
 *      VALUES ::=
 *              { whitespace_separated_items | comma_separated_items }
 *
 *      The first operand may not start with '-'.
 * </pre>
 * <p>
 * For example, with a boolean option "size" whose short name is "s",
 * these command lines would all be accepted:
 * <pre>
 *	- ls --size
 *	- ls --no-size
 *	- ls --s
 *	- ls
 *	- ls -s
 * </pre>
 * 
 * Long option name matching in <code>--long_name</code> form is
 * case-sensitive. Short option name matching is case-sensitive.
 * Command line arguments are processed sequentially from left to right.
 * A <code>--</code> argument marks the end of options.
 * <p>
 * Option names and values are always passed as String type. Option
 * values must be converted to their correct value type prior to using
 * them on the program. Similarly, the program must evaluate and verify
 * if the option arguments or operands are valid values.
 * <p>
 * The developer must perform any argument evaluation and take any necessary
 * action. For example, the verification that the ls options are legal (true
 * or false for example), or showing version information or help.
 *
 */
public class CLIPParser {

	// Delimiter constants
	private static final String		OPTION_PREFIX = "-";
	private static final String		SHORT_OPTION = "-";
	private static final String		LONG_OPTION = "--";
	/**
	 * Each longer prefix here also starts with LONG_OPTION and SHORT_OPTION, so processOptions
	 * must test the longer ones first.
	 */
	private static final String		NEGATE_OPTION = "--no-";
	private static final String		NO_MORE_OPTIONS = "--";
	private static final String		ADD_TO_COLLECTION_OPTION = "--add-";
	private static final String		REMOVE_FROM_COLLECTION_OPTION =
						"--remove-";
	
	// Parser variables
	private Map			_subCommands;
	private List			_orderedSubCommands;
	private String			_commandName;
	private String			_commandHelpMessage;

	/**
	 * Option types.
	 * 
	 * <dl>
	 * <dt>{@link #BOOLEAN}</dt><dd>Boolean type</dd>
	 * <dt>{@link #REGULAR}</dt><dd>Regular type</dd>
	 * <dt>{@link #COLLECTION}</dt><dd>Collection type</dd>
	 * </dl>
	 */
	public static final int			BOOLEAN = 0;
	/**
	 * These values are the cases of the type switch in Option; any other int is rejected there.
	 */
	public static final int			REGULAR = 1;
	public static final int			COLLECTION = 2;

	/**
	 * Structure used to pass command name, options, minimum operands,
	 * maximum operands, help message and operands help message.
	 * This strutures is wrapped by the <code>CLIPParser</code>
	 * parser.
	 */
	public static class SubCommand {
		private String			_subCommandName;
		private List			_orderedOptions;
		/**
		 * Keyed by both long and short names, so one Option may sit under two keys; long names
		 * have at least 2 chars and short names 1, so the two kinds never collide.
		 */
		private Map			_validOptions;
		/**
		 * Long name to its list of default values; getOptions clones each list so parsing never
		 * alters these.
		 */
		private Map			_defaultOptionValues;
		private int			_minOperands;
		private int			_maxOperands;
		private String			_subCommandHelp;
		private String			_operandsHelp;

		/**
		 * @param subCmd the name of the command
		 * @param options the array of valid options for this command
		 * @param minOperandsNo the minimum number of operands
		 * @param maxOperandsNo the maximum number of operands
		 * @param cmdHelp the command help message
		 * @param operandsHelp the operands help message
		 *
		 * @throws IllegalArgumentException if any of the parameters are
		 *	invalid or null.
		 */
		public SubCommand(String subCmd, Option[] options,
			int minOperandsNo, int maxOperandsNo,
			String cmdHelp, String operandsHelp)
			throws IllegalArgumentException {

			// A null name marks the single, unnamed sub command of a parser without sub commands.
			if (subCmd != null) {
				verifyName(subCmd, "CLIPParser - Sub command");
			}

			_subCommandName = subCmd;

			_validOptions = new HashMap();
			_orderedOptions = new ArrayList();

			if (options != null) {
				for (int i=0; i<options.length; i++) {
					if (options[i] == null) {
						throw new IllegalArgumentException(
							"CLIPParser.SubCommand"+
							" - Sub command '"+
							subCmd+
							"', option instances can not "+
    							"be NULL");
					}
					// Verify long name uniqueness
					if (_validOptions.containsKey(
							options[i]._longName)) {

						throw new IllegalArgumentException(
							"CLIPParser.SubCommand"+
							" - Sub command '"+
							subCmd+
							"', option long names can "+
							"not be duplicated within"+
							" a CLIPParser instance");
					}
					// Both keys point to the same Option, so a lookup by short or long name finds
					// the same definition.
					_validOptions.put(options[i]._longName,
							options[i]);
					_orderedOptions.add(options[i]);

					// Verify short name uniqueness
					if (options[i]._shortName != null) {
						// Long names are never 1 char, so this only catches a short name reused by
						// another option.
						if (_validOptions.containsKey(
							options[i]._shortName)) {

							throw new 
							 IllegalArgumentException(
							 "CLIPParser.SubCommand"+
							" - Sub command '"+
							subCmd+
							"', option short names"+
							" can not be duplicated"+
							" within a CLIPParser instance");
						}
				
						_validOptions.put(
							options[i]._shortName, 
							options[i]);
					}
				}
			}

			_defaultOptionValues = new HashMap();

			if (options != null) {
				for (int i=0; i<options.length; i++) {
					// Only options with a default get an entry; the others stay absent and
					// getOptions treats them as mandatory.
					String[] def = options[i]._defaultValues;

					if (def != null) {
						List l = new ArrayList();
			
						for (int j=0; j<def.length; j++) {
							l.add(def[j]);
						}
						_defaultOptionValues.put(
								options[i]._longName,
								l);
					}
				}
			}

			if (minOperandsNo < 0) {
				throw new IllegalArgumentException(
					"CLIPParser.SubCommand"+
					" - Sub command '"+
					subCmd+
					"', minimum number of operands can"+
					" not be less than zero");
			}
			_minOperands = minOperandsNo;

			// Equal bounds are allowed; min 0 with max 0 means no operands.
			if (minOperandsNo > maxOperandsNo) {
				throw new IllegalArgumentException(
					"CLIPParser.SubCommand"+
					" - Sub command '"+
					subCmd+
					"', maximum number of operands can"+
					" not be less than minimum number"+
					" of operands");
			}
			_maxOperands = maxOperandsNo;

			if (cmdHelp == null) {
				throw new IllegalArgumentException(
					"CLIPParser.SubCommand"+
					" - Sub command '"+
					subCmd+
					"', sub command help can"+
					" not be NULL");
			}
			_subCommandHelp = cmdHelp;

			if (operandsHelp == null) {
				throw new IllegalArgumentException(
					"CLIPParser.SubCommand"+
					" - Sub command '"+
					subCmd+
					"', operands help can"+
					" not be NULL");
			}
			_operandsHelp = operandsHelp;
		}
	}

	/**
	 * Contains an option name, short name, type and help string.
	 * This strutures is wrapped by the <code>CLIPParser</code>
	 * parser.
	 */
	public static class Option {
		private String		_longName;
		private String		_shortName;
		private boolean		_mandatory;
		private int		_type;
		private String		_argName = null;
		private String		_helpMessage;
		private String[]	_defaultValues;


		/**
		 * Option constructor without an argument name.
		 * 
		 * @param  longName the long name of this option, must not be 
		 *	"--". Also can not start or end with "-", must have the
		 *	lowercase format and have at least 2 characters.
		 * @param  shortName is the optional short name of this option, 
		 *	may be NULL if no short name is desired.
		 *	Short names are 1 char long and are case-sensitive.
		 *	'-' is not a legal "short" name.
		 * @param  type is the type of the option, must be: 
		 *	<CODE>BOOLEAN, REGULAR, or COLLECTION</CODE>.
		 * @param  defaultValue is the default value of this option
		 *	if option is not present, use <i>NULL</i> if no default
		 *	value is desired.
		 * @param  helpMessage is the help information display message
		 *	string for this option, must not be null.
		 * 
		 * @throws IllegalArgumentException with the cause as the
		 * error message.
		 */
		public Option(String longName, String shortName, int type,
			String defaultValue, String helpMessage)
			throws IllegalArgumentException {

			this(longName, shortName, type, defaultValue, null,
				helpMessage);
		}

		/**
		 * Option constructor.
		 * <p>
		 * Basic rules for building an option:
		 * <ol>
		 * <li>Long names must be lowercase;</li>
		 * <li>Long names must not start or end with '-';</li>
		 * <li>Long names must have at least 2 characters;</li>
		 * <li>No Option long name can be '--';</li>
		 * <li>Short names can only be undefined (null) or 1 char;</li>
		 * <li>'-' is not a valid short name;</li>
		 * <li>Short names are case-sensitive;</li>
		 * <li>Type must be one of {@link CLIPParser#BOOLEAN},
		 * {@link CLIPParser#REGULAR} or {@link CLIPParser#COLLECTION};</li>
		 * <li>Default value may be null, otherwise it must be consistent
		 * with its type;</li>
		 * <li>Collection options can not have short names;</li>
		 * <li>Help description must not be null;</li>
		 * </ol>
		 * 
		 * @param  longName the long name of this option, must not be 
		 *	"--". Also can not start or end with "-", must have the
		 *	lowercase format and have at least 2 characters.
		 * @param  shortName is the optional short name of this option, 
		 *	may be NULL if no short name is desired.
		 *	Short names are 1 char long and are case-sensitive.
		 *	'-' is not a legal "short" name.
		 * @param  type is the type of the option, must be: 
		 *	<CODE>BOOLEAN, REGULAR, or COLLECTION</CODE>.
		 * @param  defaultValue is the default value of this option
		 *	if option is not present, use <i>NULL</i> if no default
		 *	value is desired.
		 * @param  argName the argument name shown in the help, may be
		 *	null.
		 * @param  helpMessage is the help information display message
		 *	string for this option, must not be null.
		 * 
		 * @throws IllegalArgumentException with the cause as the
		 * error message.
		 */
		public Option(String longName, String shortName, int type,
			String defaultValue, String argName,
			String helpMessage)
			throws IllegalArgumentException {

			verifyName(longName, "CLIPParser.Option"+
				" - Option's long name");

			_longName = longName;

			if (shortName != null && shortName.length() > 1) {
				throw new IllegalArgumentException(
					"CLIPParser.Option"+
					" - Option's short name has to be"+
					" undefined (NULL) or one character long");
			}

			if (shortName != null && shortName.equals("-")) {
				throw new IllegalArgumentException(
					"CLIPParser.Option"+
					" - Option's short name can not be '-'");
			}

			_shortName = shortName;

			_mandatory = (defaultValue == null);
			_argName = argName;

			if (helpMessage == null) {
				throw new IllegalArgumentException(
					"CLIPParser.Option"+
					" - Option's help can not be NULL");
			}

			_helpMessage = helpMessage;

			_type = type;

			switch (type) {
			case BOOLEAN:
				// NOTE: Allow for null value here
				if (defaultValue != null) {
					if (!defaultValue.equals("true") &&
						!defaultValue.equals("false")) {

						throw new IllegalArgumentException(
							"CLIPParser.Option"+
							" - Boolean default value"+
							" has to be 'true' or 'false'");
					}
					_defaultValues = new String[1];
					_defaultValues[0] = defaultValue;
				}

				break;
			case REGULAR:
				if (defaultValue != null) {
					_defaultValues = new String[1];
					_defaultValues[0] = defaultValue;
				}
				break;
			case COLLECTION:
				// Short options are parsed only as boolean or regular, so a collection option can
				// only be reached through a long name.
				if (shortName != null) {
					throw new IllegalArgumentException(
						"CLIPParser.Option"+
						" - Collection options can not"+
						" have short names");
				}

				if (defaultValue != null) {
					List l = new ArrayList();
					String delimiter = ",";

					// One space anywhere switches the delimiter from comma to space: "a,b,c"
					// yields three items, "a,b c" yields "a,b" and "c". Empty tokens are dropped.
					if (defaultValue.indexOf(" ") > -1) {
						delimiter = " ";
					}
					StringTokenizer st = new
						StringTokenizer(defaultValue,
							delimiter);


					while(st.hasMoreTokens()) {
						l.add(st.nextToken());
					}
					_defaultValues = new String[l.size()];
					l.toArray(_defaultValues);
				}
				break;
			default:
				throw new IllegalArgumentException(
					"CLIPParser.Option"+
					" - Invalid type");
			}
		}
	}

	/**
	 * Constructor for programs that support sub commands.
	 *
	 * @param commandName the name of the command
	 * @param subCmds an array of valid subcommands for this program
	 * @param commandHelp the command help message
	 *
	 * @throws IllegalArgumentException if any of the parameters are
	 *	invalid or null.
	 */
	public CLIPParser(String commandName,
				SubCommand[] subCmds,
				String commandHelp)
				throws IllegalArgumentException {

		this();
	
		_commandName = commandName;
		_commandHelpMessage = commandHelp;

		if (subCmds == null || subCmds.length == 0) {
			throw new IllegalArgumentException(
				"CLIPParser - sub command array can not be"+
				" null or empty");
		}

		for (int i=0; i<subCmds.length; i++) {
			// The null key is reserved for a parser without sub commands; getSubCommand relies on
			// its absence to read args[0] as the sub command name.
			if (subCmds[i]._subCommandName == null) {
    				throw new IllegalArgumentException(
    					"CLIPParser - Sub command can not be"+
    					" null");
    			}
			addSubCommand(subCmds[i]);
		}
	}

	/**
	 * Constructor for programs that do not support sub commands.
	 *
	 * @param commandName the name of the command
	 * @param options the array of valid options for this program
	 * @param minOperandsNo the minimum number of operands
	 * @param maxOperandsNo the maximum number of operands
	 * @param commandHelp the command help message
	 * @param operandsHelp the operands help message
	 *
	 * @throws IllegalArgumentException if any of the parameters are
	 *	invalid or null.
	 */
	public CLIPParser(String commandName,
				Option[] options, int minOperandsNo,
				int maxOperandsNo,
                                String commandHelp,
				String operandsHelp)
				throws IllegalArgumentException {

		this();

		_commandName = commandName;
		_commandHelpMessage = commandHelp;

		// The only sub command goes under the null key, so getSubCommand never consumes args[0] as
		// a name.
		addSubCommand(new SubCommand(null,
					options,
					minOperandsNo,
					maxOperandsNo,
                                	_commandHelpMessage,
					operandsHelp));
	}

	/**
	 * Verifies if a string has the format lower case, does not start or
	 * end with "-" and at least 2 characters long.
	 *
	 * @param n name to verify
	 * @param prefix to attach to any exception message.
	 *
	 * throws IllegalArgumentException with an error message in case the
	 * name breaks any of the rules.
	 */
	private static void verifyName(String n, String prefix)
		throws IllegalArgumentException {

		// Null and too-short names are rejected first so the later checks never see null.
		if (n == null || n.length() < 2) {
			throw new IllegalArgumentException(
				prefix+
				" has to be at least 2 chars long");
		}

		// "--" would also fail the prefix test below; this check only gives it its own message.
		if (n.equals(NO_MORE_OPTIONS)) {
			throw new IllegalArgumentException(
				prefix+
				" can not be '" +
				NO_MORE_OPTIONS +
				"'");
		}

		if (n.startsWith(OPTION_PREFIX) ||
			n.endsWith(OPTION_PREFIX)) {

			throw new IllegalArgumentException(
				prefix+
				" can not start or end with '" +
				OPTION_PREFIX + "'");
		}

		// toLowerCase uses the default locale.
		if (!n.equals(n.toLowerCase())) {
			throw new IllegalArgumentException(
				prefix+
				" has to be in lower case");
		}
	}

	/**
	 * Constructor helper method that fills up the parser's valid sub
	 * commands map.
	 *
	 * @param subCmd the sub command structure.
	 *
	 */
	private void addSubCommand(SubCommand subCmd)
		throws IllegalArgumentException {

		// Verify command uniqueness
		if (subCmd._subCommandName != null) {
			verifyName(subCmd._subCommandName,
				"CLIPParser - Sub command");
		}

		// HashMap accepts a null key, so at most one unnamed sub command can be registered.
		if (_subCommands.containsKey(subCmd._subCommandName)) {
			throw new IllegalArgumentException(
				"CLIPParser"+
				" - Sub command '"+
				subCmd._subCommandName+
				"', sub command already defined");
		}

		_subCommands.put(subCmd._subCommandName, subCmd);
		_orderedSubCommands.add(subCmd);
	}

	/**
	 * Sanity check method that verifies the argument strings against
	 * the defined sub commands. Verifies all options and operands.
	 * Verification is skipped when only help is requested.
	 * 
	 * @param args command line arguments
	 * @throws CLIPException if arguments are not valid.
	 * 
	 */
	public void verifyArguments(String[] args)
		throws CLIPException {

		// A lone help flag skips every check, including the sub command lookup, so it works with
		// or without sub commands.
		if (args.length == 1 &&
			(args[0].equals("--help") ||
			args[0].equals("-?"))) {

			// "--help" was specified, skip verification
			return;
		}

		getSubCommand(args);

		// A help flag right after a single valid first argument, typically the sub command, also
		// skips the option and operand checks.
		if (args.length == 2 &&
                	(args[1].equals("--help") ||
                	args[1].equals("-?"))) {

			// "--help" was specified, skip verification
			return;
        	}

		// Both calls repeat the sub command lookup and option parsing; only their exceptions
		// matter here.
		getOptions(args);
		getOperands(args);
	}

	/**
	 * Evaluate and return the sub command chosen by the user.
	 *
	 * @param args command line arguments
	 * @return sub command name
	 */
	public String getSubCommand(String[] args)
		throws CLIPException {

		String cmd = null;

		// With no unnamed entry the parser has sub commands and args[0] must name one; otherwise
		// cmd stays null and selects the unnamed entry.
		boolean useNullKey = !_subCommands.containsKey(null);

		if (args.length > 0 && useNullKey) {
			cmd = args[0];
		}

		SubCommand sc = (SubCommand)_subCommands.get(cmd);
		// An empty argument list on a parser with sub commands also lands here, with cmd null.
		if (sc == null) {
			throw new CLIPException("Invalid sub command: " + cmd, 0);
		}

		return cmd;
	}

	/**
	 * Evaluate and return the command's options.
	 * <p>
	 * Parses command line arguments and returns a Map that maps command
     	 * line option long names to a String[] array of option values.
	 * Options that are not present in the arguments array get their
	 * default values; options without default values are mandatory.
	 *
	 * @param args command line arguments
	 * @return Map that maps command line option names to their String[]
	 * values.
	 * @throws CLIPException if there are invalid options, missing values
	 * or missing mandatory options
	 */

	public Map getOptions(String[] args)
		throws CLIPException {

		SubCommand subCmd = (SubCommand)_subCommands.
				get(getSubCommand(args));

		Map options = new HashMap();

		for (Iterator i=subCmd._defaultOptionValues.keySet().iterator();
			i.hasNext();) {

			String optionName = (String)i.next();
			// Cloning keeps values written by processOptions out of the shared defaults used by
			// later calls.
			options.put(optionName,
				((ArrayList)subCmd._defaultOptionValues.
					get(optionName)).clone());
		}

		int index = processOptions(args, options);

		// Verify that all mandatory options are present
		for (Iterator i=subCmd._validOptions.keySet().iterator();
			i.hasNext();) {

			String optionName = (String)i.next();

			Option option = (Option)subCmd._validOptions.get(
							optionName);
			if (option._defaultValues == null) {
				// Mandatory option
	
				if (!options.containsKey(option._longName)) {
					// The reported index is the first operand position, not the position of any
					// single option.
					throw new CLIPException(
						"Missing mandatory option: "+
						option._longName, index);
				}
			}
		}

		// The lists are replaced by String[] before the map is returned.
		return massageOptions(options);
	}

	/**
	 * Evaluate and return the command's operands.
	 *
	 * @param args command line arguments
	 * @return operands array of strings
	 * @throws CLIPException if the number of operands entered
  	 * are not within the min to max range allowed by this sub command.
	 */
	public String[] getOperands(String[] args)
		throws CLIPException {

		SubCommand subCmd = (SubCommand)_subCommands.
				get(getSubCommand(args));

		// A throwaway map, since only the first operand index is needed here.
		int index = processOptions(args, new HashMap());

		int operandsCount = (args.length-index);

		// Example: with no sub command, args {"-s","a","b"} give index 1 and two operands.
		if (subCmd._minOperands > operandsCount ||
			operandsCount > subCmd._maxOperands) {

			throw new CLIPException("Invalid number of operands",
				index);
		}

		// Options end at the first "--", so any later "--" would reach the operands; it is refused
		// here.
		for (int i=index; i<args.length; i++) {
			if (args[i].equals(NO_MORE_OPTIONS)) {
				throw new CLIPException("'"+NO_MORE_OPTIONS+
					"' can not be an operand", i);
			}
		}

		String[] operands = new String[operandsCount];

		if (args.length>0) {
			System.arraycopy(args, index, operands, 0,
				operandsCount);
		}

		return operands;
	}

	/**
	 * Process command's arguments and store the option settings inside the
  	 * given hash map.
	 * 
	 * @param args command line arguments
	 * @param options the initialized hash table to store options.
	 * @return index pointing to the first operand in the command-line
	 * @throws CLIPException if there are invalid options. The exception
	 * holds the position of the argument that originated it.
	 */
	private int processOptions(String[] args, Map options)
		throws CLIPException {

		boolean end = false;

		SubCommand subCmd = (SubCommand)_subCommands.get(getSubCommand(args));

		// Skip args[0] when it names the sub command.
		int i = subCmd._subCommandName != null ? 1 : 0;
		while (!end && i<args.length) {
			Option option;

			// Branch order matters: "--add-", "--remove-" and "--no-" all start with "--", and a
			// bare "--" starts with "-", so the specific forms are tested first.
			if (args[i].startsWith(ADD_TO_COLLECTION_OPTION)) {
				String name = args[i].substring(ADD_TO_COLLECTION_OPTION.length());

				option = (Option)subCmd._validOptions.get(name);

				// A name under 2 chars would match a short name in the shared lookup map, so it is
				// refused.
				if (name.length() < 2 || option == null) {
					throw new CLIPException("Invalid option: "+name, i);
				}

				if (option._type != COLLECTION) {
					throw new CLIPException(
						"Not a collection option: "+
						name, i);
				}

				// Adding extends the current list, which may hold defaults or earlier values;
				// duplicates are kept.
				List l = getOptionValues(subCmd, options, name);

				if (i+1 == args.length) {
					throw new CLIPException(
						"Missing collection values to add to option: "+
						name, i);
				}

				String value = args[++i];
				String delimiter = ",";
				if (value.indexOf(" ") > -1) {
					delimiter = " ";
				}
				StringTokenizer st = new StringTokenizer(value,
					delimiter);

				while (st.hasMoreTokens()) {
					l.add(st.nextToken());
				}
			} else if (args[i].startsWith(REMOVE_FROM_COLLECTION_OPTION)) {
				String name = args[i].substring(REMOVE_FROM_COLLECTION_OPTION.length());

				option = (Option)subCmd._validOptions.get(name);

				if (name.length() < 2 || option == null) {
					throw new CLIPException("Invalid option: "+name, i);
				}

				if (option._type != COLLECTION) {
					throw new CLIPException(
						"Not a collection option: "+
						name, i);
				}

				if (i+1 == args.length) {
					throw new CLIPException(
						"Missing collection values to delete from option: "+
						name, i);
				}
				List l = getOptionValues(subCmd, options, name);

				String value = args[++i];
				String delimiter = ",";
				if (value.indexOf(" ") > -1) {
					delimiter = " ";
				}
				StringTokenizer st = new StringTokenizer(value,
					delimiter);

				while (st.hasMoreTokens()) {
					String item = st.nextToken();

					// An exact item is removed once; otherwise it is taken as a key and entries of
					// the form key=value are removed.
					if (l.contains(item)) {
						l.remove(item);
					} else {
						for (int j=0; j<l.size(); j++) {
							if (((String)l.get(j)).
								startsWith(item+"=")) {
								l.remove(j);
								j--;
							}
						}
					}
				}
			} else if (args[i].equals(NO_MORE_OPTIONS)) {
				// This increment plus the loop's own leave i two past "--"; the return statement
				// corrects for it.
				end = true;
				i++;
			} else if (args[i].startsWith(NEGATE_OPTION)) {

				String name = args[i].substring(NEGATE_OPTION.length());

				option = (Option)subCmd._validOptions.get(name);

				if (option == null) {

					throw new CLIPException("Invalid option: "+name, i);
				}

				if (option._type != BOOLEAN) {

					throw new CLIPException(
						"Not a boolean option: "+
						name, i);

				}

				// The option becomes a one-element list "false", replacing any default or earlier
				// setting.
				String value = "false";	

				List l = getOptionValues(subCmd, options, name);
				l.clear();
				l.add(value);
			} else if (args[i].startsWith(LONG_OPTION)) {
				String name = args[i].substring(LONG_OPTION.length());

				// The lookup also matches short names, which is why "--s" is accepted for a short
				// name s.
				option = (Option)subCmd._validOptions.get(name);

				if (option == null) {
					throw new CLIPException("Invalid option: "+name, i);
				}
				if (option._type == BOOLEAN) {

					String value = "true";	

					// A later occurrence overwrites an earlier one; boolean and regular options
					// always hold exactly one value.
					List l = getOptionValues(subCmd, options, name);
					l.clear();
					l.add(value);
				} else if (option._type == REGULAR) {

					if (i+1 == args.length) {
						throw new CLIPException(
							"Missing value for regular option: "+
							name, i);
					}

					String value = args[++i];

					List l = getOptionValues(subCmd, options, name);
					l.clear();
					l.add(value);

				} else if (option._type == COLLECTION) {

					if (i+1 == args.length) {
						throw new CLIPException(
							"Missing value for collection option: "+
							name, i);
					}

					String value = args[++i];

					List l = getOptionValues(subCmd, options, name);
					// A plain collection option replaces its list, defaults included; "--add-" and
					// "--remove-" edit it instead.
					l.clear();

					String delimiter = ",";
					if (value.indexOf(" ") > -1) {
						delimiter = " ";
					}
					StringTokenizer st = new StringTokenizer(
						value, delimiter);

					while (st.hasMoreTokens()) {
						l.add(st.nextToken());
					}

				} else {
					throw new CLIPException(
						"CLIPParser - Internal error", i);
				}
			} else if (args[i].startsWith(SHORT_OPTION)) {
				String nameList = args[i].substring(SHORT_OPTION.length());

				if (nameList.length() == 0) {
					throw new CLIPException("Invalid option: "+args[i], i);
				}

				// In a cluster such as "-abc" every letter but the last must be boolean; only the
				// last may be a regular option taking the next argument.
				for (int j=0; j<nameList.length()-1; j++) {

					String name = ""+nameList.charAt(j);

					option = (Option)subCmd._validOptions.get(name);

					if (option == null) {
						throw new CLIPException("Invalid option: "+name, i);
					}
					if (option._type != BOOLEAN) {
	
						throw new CLIPException(
							"Not an boolean option: "+
							name, i);
	
					}

					String value = "true";	

					List l = getOptionValues(subCmd, options, name);
					l.clear();
					l.add(value);
				}

				String name = ""+nameList.charAt(nameList.length()-1);

				option = (Option)subCmd._validOptions.get(name);

				if (option == null) {
					throw new CLIPException("Invalid option: "+name, i);
				}
				if (option._type == BOOLEAN) {

					String value = "true";	

					List l = getOptionValues(subCmd, options, name);
					l.clear();
					l.add(value);
				} else if (option._type == REGULAR) {

					if (i+1 == args.length) {
						throw new CLIPException(
							"Missing value for regular option: "+
							name, i);
					}

					String value = args[++i];

					List l = getOptionValues(subCmd, options, name);
					l.clear();
					l.add(value);

				} else {
					throw new CLIPException(
							"CLIPParser - Internal error", i);
				}
			} else {
				// The first non-option argument ends option parsing and becomes the first operand.
				end = true;
			}
			i++;
		}
		// Turns the loop position into the first operand index. Example: {"-s","--","x"} returns 2
		// and {"-s","x"} returns 1, both pointing at "x". If the arguments run out, this is
		// args.length and there are no operands.
		return end ? i-1 : i;
	}

	/**
	 * Return the value list associated with this option name.
	 */
	private List getOptionValues(SubCommand subCmd, Map options, String name) {
		// Resolves a short or long name to the long name, so both forms share one list in the
		// options map.
		String longName = ((Option)subCmd._validOptions.get(name))._longName;

        	List l = (List)options.get(longName);
        	if (l == null) {
                	l = new ArrayList();
                	options.put(longName, l);
        	}

		return l;
	}

	/**
	 * Transforms the internal array lists used during option parsing into
	 * arrays of strings.
	 */
	private Map massageOptions(Map options) {

		// Massage list into arrays with CAPPED size
		for (Iterator i=options.keySet().iterator(); i.hasNext();) {
			String name = (String)i.next();

			List tmp = (List)options.get(name);
			String[] tmpArr = new String[tmp.size()];
			tmp.toArray(tmpArr);
			// Replacing the value of an existing key is not a structural change, so the iteration
			// stays valid.
			options.put(name, tmpArr);
		}
		return options;
	}

	/**
	 * The public constructors call this first so that addSubCommand finds the maps.
	 */
	private CLIPParser() {
		_subCommands = new HashMap();
		_orderedSubCommands = new ArrayList();
	}

	/**
	 * Return the option name part from the option-string
	 * given by the command line.
	 *
	 * @param option the String describing the command-line option
	 * @return the name of an option
	 */

	public static String getName(String option) {

		String name = option;

		// Splits at the first "=", so "k=v=w" gives "k"; with no "=" the whole string is the name.
		int i = option.indexOf("=");

		if (i > -1) {
			name = option.substring(0, i);
		}

		return name;
	}

	/**
	 * Return the virgin option value part from the option-string
	 * given by the command line.
	 *
	 * @param option	the String describing the command-line option
	 * @return		the value of an option, or null if there is none
	 */

	public static String getValue(String option) {

		String value = null;

		// Splits at the first "=", so "k=v=w" gives "v=w", and "k" gives null.
		int i = option.indexOf("=");

		if (i > -1) {
			value = option.substring(i+1);
		}

		return value;
	}

	/**
	 * Representation of the parsed sub command, options and operands
	 * as a string. The returned string has the following format:
	 * <pre>
	 *
	 * Sub-command: &lt;subcmd&gt;
	 *
	 * Options:
	 * &lt;option1&gt;  :  &lt;value1 value2 ...&gt;
	 * &lt;option2&gt;  :  &lt;value1 value2 ...&gt;
	 *
	 * Operands: &lt;op1, op2 ...&gt;
	 * </pre>
	 *
	 * @param args the command-line arguments passed to the program
	 */

	public String toString(String[] args)
		throws CLIPException {
	
		StringBuffer sb = new StringBuffer(1024);

		String cmd = getSubCommand(args);

		Map options = getOptions(args);

		String[] operands = getOperands(args);

		sb.append("\n");
		sb.append("Sub-command: ").append(cmd).append("\n");
		sb.append("\n");
		sb.append("Options: ").append("\n");

		for (Iterator i=options.keySet().iterator(); i.hasNext();) {

			String name = (String)i.next();

			String[] values = (String[])options.get(name);

			// The name is padded with spaces and cut to 12 columns, so names over 10 chars are
			// truncated.
			sb.append(("  "+name+"              ").substring(0, 12)).append(": ");

			for (int j=0; j<values.length; j++) {

				sb.append(values[j]).append(" ");
			}

			sb.append("\n");
		}

		sb.append("\n").append("Operands: ").append("\n");
		for (int i=0; i<operands.length; i++) {
			sb.append("  ").append(operands[i]).append("\n");
		}

		sb.append("\n");

		return sb.toString();
	}

	/**
	 * Check whether the command-line arguments given are asking for help.
	 * <p>
	 * This method returns true in two situations:
	 * <ol>
	 * <li> There is a syntax error verifiable by the <tt>CLIPParser</tt>, or
	 * <li> The "--help" option was given and evaluates to true.
	 * </ol>
	 * else it returns false.
	 * <p>
	 * The "--help" option must be defined in advance using an instance of
	 * this class.
	 *
	 * @param args the command-line arguments passed to the program
	 * @return true if help is requested or there is a detectable syntax
	 * error.
	 */

	public boolean needsHelp(String[] args) {

		boolean ret = false;

		// Any parse error counts as a help request.
		try {
			verifyArguments(args);

			Map opts = getOptions(args);

			// The "help" key exists only if an option with that long name is defined; as a boolean
			// it holds exactly one value.
			ret = opts.containsKey("help") &&
				((String[])opts.get("help"))[0].
				equals("true");

		} catch (CLIPException e) {
			ret = true;
		}

		return ret;
	}

	/**
	 * Return a string with the help text associated with the given sub
	 * command, or the list of sub commands if none was given.
	 * <pre>
	 *
	 * Usage: &lt;name&gt;  &lt;subcommand&gt;  [OPTIONS...]
	 *
	 * ...
	 * </pre>
	 *
	 * @param args the command-line arguments passed to the program
	 */

	public String getHelp(String[] args) {

		String cmd = args.length > 0 ? args[0] : null;

		SubCommand sc;

		boolean defaultCmd = false;
		// An unknown first argument, or none, falls back to the unnamed sub command if there is
		// one; otherwise the sub command list is shown.
		if (!_subCommands.containsKey(cmd)) {
			// Multiple sub command tool, user forgot to enter
			// sub command
			defaultCmd = true;
		}

		if (!defaultCmd) {
			sc = (SubCommand)_subCommands.get(cmd);
		} else {
			sc = (SubCommand)_subCommands.get(null);
			if (sc != null && sc._subCommandName == null) {
				defaultCmd = false;
			}
		}

		StringBuffer sb = new StringBuffer(2048);

		if (defaultCmd) {

			sb.append("Usage: ").append(_commandName);
			sb.append(" SUBCOMMAND ARGUMENTS\n\n");
			sb.append(_commandHelpMessage).append("\n\n");
			sb.append("The accepted values for SUBCOMMAND are:\n\n");

			int nSubCmds = _orderedSubCommands.size();

			for (int i=0; i<nSubCmds; i++) {

				SubCommand cl = (SubCommand)_orderedSubCommands.get(i);

				String subStr;

				if (cl._subCommandName == null) {
					subStr = "<NO SUB COMMAND>  ";
				} else {
					subStr = cl._subCommandName + "\t";
				}

				sb.append(subStr).
				   append(cl._subCommandHelp).append(".\n");
			}
		} else {
			sb.append("Usage: ").append(_commandName);
			if (sc._subCommandName != null) {
				sb.append(" ").append(sc._subCommandName);
			}
			sb.append(" ");
			sb.append("[OPTIONS...]\n\n");
			sb.append(sc._subCommandHelp);
			sb.append(".\n\n");

			doOptionsHelp(sb, "", sc._orderedOptions);

			// Operand help is printed only when operands are allowed.
			if (sc._maxOperands > 0) {
				if (sc._maxOperands == 1) {
					sb.append("\nOPERAND\n");
				} else {
					sb.append("\nOPERANDS\n");
				}
				sb.append("  ").append(sc._operandsHelp).append("\n");
			}
		}
		return sb.toString();
	}

	/**
	 * Check whether the command-line arguments given are asking for the
	 * tool's version information, that is whether any argument is
	 * "-V" or "--version".
	 *
	 * @param args the command-line arguments passed to the program
	 * @return true if version information is requested.
	 */

	public boolean needsVersion(String[] args) {

		// Every argument is scanned, not just the first, and no option definition is needed.
		for (int i=0; i<args.length; i++) {

			if (args[i].equals("-V") || args[i].equals("--version")) {

				return true;
			}
		}

		return false;
	}

	/**
	 * Options are listed in definition order; "(none)" marks an option without a default, which
	 * getOptions treats as mandatory.
	 */
	private void doOptionsHelp(StringBuffer sb, String indent, List options) {

		int nOpts = options.size();

		for (int i=0; i<nOpts; i++) {
			Option opt = (Option)options.get(i);

			sb.append(indent);

			if (opt._shortName != null) {
				sb.append('-').append(opt._shortName);
				if (opt._argName != null)
					sb.append(" ").append(opt._argName);
				sb.append(", ");
			}

			sb.append("--").append(opt._longName);
			if (opt._argName != null)
				sb.append("=").append(opt._argName).append("\n\t");
			sb.append("\t").append(opt._helpMessage).append(" (");
			if (opt._defaultValues == null)
				sb.append("none");
			else for (int k = 0; k < opt._defaultValues.length; k++) {
				if (k > 0) sb.append(' ');
				sb.append(opt._defaultValues[k]);
			}
			sb.append(")\n\n");
		}
	}
}
