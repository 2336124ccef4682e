// Stand-in for the Firelog logger options (a value class; its required properties are constants).
package logging;

public final class LoggingOptions {
    @Override
    public boolean equals(Object other) {
        return other instanceof LoggingOptions;
    }

    @Override
    public int hashCode() {
        return LoggingOptions.class.getName().hashCode();
    }
}
