/* Stand-in for the minified name of Kotlin's Lambda base class in the lowered billing files: the
 * real kotlin.jvm.internal.Lambda with the arity the subclass gives. */
package kotlin.jvm.internal;

public abstract class p_2 extends Lambda<Object> {
    public p_2(int arity) {
        super(arity);
    }
}
