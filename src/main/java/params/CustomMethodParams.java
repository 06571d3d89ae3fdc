package params;

/**
 * The JSON parameters of a "GooglePlayCore_customMethod" call made without a method name. No field
 * is read.
 */
public class CustomMethodParams {
}
