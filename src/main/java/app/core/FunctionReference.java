package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.CallableReference;

/**
 * Equality compares name, signature, flags, arity, receiver and owner.
 */
public class FunctionReference extends CallableReference implements FunctionBase, PrintCallback, Function2 {
    public final int arity;
    public final int flags;

    public FunctionReference(int i, Class cls, String str, String str2, int i2) {
        // Passing NoReceiver leaves this reference without a bound receiver.
        this(i, i2, cls, NoReceiver.INSTANCE, str, str2);
    }

    public FunctionReference(int i, int i2, Class cls, Object obj, String str, String str2) {
        // Only bit 0 of i2 reaches the superclass, as a boolean.
        super(obj, cls, str, str2, (i2 & 1) == 1);
        this.arity = i;
        this.flags = 0;
    }

    @Override // FunctionBase
    public final int getArity() {
        return this.arity;
    }

    @Override // CallableReference
    public final PrintCallback getReflected() {
        Reflection.factory.getClass();
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof FunctionReference) {
            FunctionReference functionReference = (FunctionReference) obj;
            return this.name.equals(functionReference.name) && this.signature.equals(functionReference.signature) && this.flags == functionReference.flags && this.arity == functionReference.arity && ProfileInstallerUtils.safeEquals(this.receiver, functionReference.receiver) && getOwner().equals(functionReference.getOwner());
        }
        if (obj instanceof FunctionReference) {
            PrintCallback printCallback = this.reflected;
            if (printCallback == null) {
                getReflected();
                this.reflected = this;
                printCallback = this;
            }
            return obj.equals(printCallback);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        getOwner();
        // Only owner, name and signature feed the hash. Equal references still hash alike, because
        // equals also checks these fields.
        return this.signature.hashCode() + HashUtils.hashString(getOwner().hashCode() * 31, this.name, 31);
    }

    @Override
    public final String toString() {
        // reflected is filled lazily with this. Constructors then print as "constructor", and
        // every other name as "function name".
        PrintCallback printCallback = this.reflected;
        if (printCallback == null) {
            getReflected();
            this.reflected = this;
            printCallback = this;
        }
        if (printCallback != this) {
            return printCallback.toString();
        }
        String str = this.name;
        if ("<init>".equals(str)) {
            return "constructor (Kotlin reflection is not available)";
        }
        return Utils.concatThree("function ", str, " (Kotlin reflection is not available)");
    }
}
