package org.w3c.svg.validator;

import java.text.MessageFormat;
import java.util.ResourceBundle;

// ==============================================================================
/**
 * One report of a validation: its kind ("error" or "warning"), code, line, column and the args of
 * its message. The message text comes from the messages resource, under the key kind.code.
 *
 */
public abstract class AbstractSVGReport
{

    protected String kind;
    protected int code;
    protected int line;
    protected int column;
    protected Object[] args;

    protected AbstractSVGReport(
        String kind,
        int code,
        int line,
        int column,
        Object[] args
        )
    {
        this.kind = kind;
        this.code = code;
        this.line = line;
        this.column = column;
        this.args = args;
    }

    public int getLine() {return line;}

    /**
     * The message text of this report's code, with its args filled in.
     */
    public String getMessage()
    {
        String pattern = ResourceBundle.getBundle("org.w3c.svg.validator.messages")
            .getString(kind + "." + code);
        return MessageFormat.format(pattern, args);
    }

    /**
     * The line, the kind and the message, as a caller prints them.
     */
    public String toString()
    {
        return "line " + line + ": " + kind + ": " + getMessage();
    }

}
