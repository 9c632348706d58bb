import javax.swing.JComponent;

/**
 * Subclasses supply the whole NetFile interface as a single Swing component.
 */
public abstract class NetFileView {

        /**
         * Creates the complete NetFile application layout using the
         * component layout implementations from the file views
         */
        public abstract JComponent makeLayout();

}
