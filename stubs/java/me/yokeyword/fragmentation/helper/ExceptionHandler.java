// Stand-in for me.yokeyword.fragmentation.helper.ExceptionHandler (Fragmentation library, not served):
// receives the exceptions that navigation swallows, such as a transaction after onSaveInstanceState.
package me.yokeyword.fragmentation.helper;

public interface ExceptionHandler {
    void onException(Exception e);
}
