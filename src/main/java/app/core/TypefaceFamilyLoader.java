/*
 * Extends the API 26 typeface compat helper so that typefaces are built by reflection. The lookup
 * finds Typeface's declared createFromFamiliesWithDefault that takes a family array, a String and
 * two ints, and makes it accessible. Creation wraps the one family in a one-element array and
 * calls that static method with "sans-serif", -1 and -1. Reflection failures are rethrown wrapped
 * in RuntimeException.
 */
package app.core;

import android.graphics.Typeface;

import androidx.core.graphics.TypefaceCompatApi26Impl;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class TypefaceFamilyLoader extends TypefaceCompatApi26Impl {
    @Override
    public final Typeface createFromFamiliesWithDefault(Object family) {
        try {
            Object families = Array.newInstance(this.mFontFamily, 1);
            Array.set(families, 0, family);
            return (Typeface) this.mCreateFromFamiliesWithDefault.invoke(null, families, "sans-serif", -1, -1);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final Method obtainCreateFromFamiliesWithDefaultMethod(Class familyClass) throws NoSuchMethodException {
        Class<?> arrayClass = Array.newInstance(familyClass, 1).getClass();
        Class intClass = Integer.TYPE;
        Method declaredMethod = Typeface.class.getDeclaredMethod("createFromFamiliesWithDefault", arrayClass, String.class, intClass, intClass);
        declaredMethod.setAccessible(true);
        return declaredMethod;
    }
}
