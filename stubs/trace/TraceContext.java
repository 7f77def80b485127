// Stand-in for the Alipay SDK's internal per-call context (not served); the code only passes it along.
package trace;

public class TraceContext {
}
