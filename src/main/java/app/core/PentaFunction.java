/*
 * A five-argument Kotlin function type that is also a FunctionBase.
 */
package app.core;

@SuppressWarnings("rawtypes")
public interface PentaFunction extends FunctionBase, kotlin.jvm.functions.Function5 {
   Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5);
}
