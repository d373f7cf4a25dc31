/*
 * Exposes a text field's state to the accessibility and autofill layer. q writes the current text,
 * the transformed text, the selection range, a content type and an Android AutofillValue into the
 * semantics receiver. It then registers the editing, click, copy, cut and paste actions, which are
 * enabled or not according to readOnly, clearOnFocus and the range. replaceText is a static helper
 * that pushes a new string into a y40 environment.
 */
package app.core;

import android.view.autofill.AutofillValue;

import java.util.List;
import kotlin.Unit;

public final class AutofillTextNode extends eG implements fK0 {
  public boolean clearOnFocus;
  public Bj0 focusRequester;
  public FX0 textStyle;
  public fY layoutInfo;
  public sQ fieldState;
  public k01 valueHolder;
  public MX0 textValue;
  public y40 environment;
  public boolean readOnly;

  /**
   * Does nothing when z is false. When y40Var.e is non-null, the two commands hG and Os(str, 1)
   * are applied through y40Var.d.g, and the resulting MX0 goes first to y40Var.e and then to
   * y40Var.v. Otherwise y40Var.v gets a new MX0 whose range has both ends at the text length; for
   * "abc" both ends are 3.
   */
  public static void replaceText(y40 y40Var, String str, boolean z) {
    if (!z) {
      return;
    }
    WX0 wx0 = y40Var.e;
    bB bBVar = y40Var.v;
    if (wx0 != null) {
      List list = KotlinListHelpers.p0(new qJ[] {new hG(), new Os(str, 1)});
      MX0 objG = y40Var.d.g(list);
      wx0.a(null, objG);
      bBVar.a(objG);
      return;
    }
    int length;
    bBVar.a(new MX0(str, kE0.a(length = str.length(), length), 4));
  }

  @Override
  public final boolean N() {
    return true;
  }

  @Override
  public final void q(SemanticsReceiver qK0Var) {
    Qb a = this.textValue.a;
    l10[] properties = oK0.a;
    pK0 textKey = mK0.ae;
    l10[] l10VarArr = oK0.a;
    l10 property = l10VarArr[18];
    qK0Var.a(textKey, a);
    Qb a2 = this.valueHolder.a;
    pK0 transformedKey = mK0.af;
    l10 property1 = l10VarArr[19];
    qK0Var.a(transformedKey, a2);
    long range = this.textValue.b;
    pK0 rangeKey = mK0.ag;
    l10 property2 = l10VarArr[20];
    qK0Var.a(rangeKey, new oY0(range));
    A8 contentType = W61.aa;
    pK0 contentTypeKey = mK0.r;
    l10 property3 = l10VarArr[9];
    qK0Var.a(contentTypeKey, contentType);
    Qb a3 = this.textValue.a;
    Z8 autofill = new Z8(AutofillValue.forText(a3));
    pK0 autofillKey = mK0.s;
    l10 property4 = l10VarArr[10];
    qK0Var.a(autofillKey, autofill);
    oK0.e(qK0Var, new tB(this, 0));
    // layoutInfo.d picks the value stored under mK0.q: 6 gives vy.c, 7 or 8 give vy.b, 4 gives
    // vy.d, and any other value stores nothing under that key.
    final int i = this.layoutInfo.d;
    if (i == 6) {
      wy.a.getClass();
      B8 c1 = vy.c;
      pK0 q = mK0.q;
      l10 property5 = l10VarArr[8];
      qK0Var.a(q, c1);
    } else if (i == 7 || i == 8) {
      wy.a.getClass();
      B8 b1 = vy.b;
      pK0 q = mK0.q;
      l10 property5 = l10VarArr[8];
      qK0Var.a(q, b1);
    } else if (i == 4) {
      wy.a.getClass();
      B8 d1 = vy.d;
      pK0 q = mK0.q;
      l10 property5 = l10VarArr[8];
      qK0Var.a(q, d1);
    }
    if (!this.readOnly) {
      oK0.a(qK0Var);
    }
    boolean clear = this.clearOnFocus;
    if (clear) {
      qK0Var.a(mK0.ak, Unit.INSTANCE);
    }
    // The flag written under mK0.an is readOnly. The same flag decides below whether the set-text
    // and insert-text actions are registered.
    boolean editable = this.readOnly;
    pK0 editableKey = mK0.an;
    l10 property6 = l10VarArr[26];
    qK0Var.a(editableKey, editable);
    oK0.b(qK0Var, new tB(this, 1));
    if (editable) {
      tB setTextAction = new tB(this, 2);
      qK0Var.a(bK0.k, new Z(null, setTextAction));
      tB insertTextAction = new tB(this, qK0Var);
      qK0Var.a(bK0.o, new Z(null, insertTextAction));
    }
    Hn hn = new Hn(1, this);
    qK0Var.a(bK0.j, new Z(null, hn));
    final int i2 = this.layoutInfo.e;
    sB sBVar = new sB(this, 6);
    qK0Var.a(mK0.ah, new eY(i2));
    qK0Var.a(bK0.p, new Z(null, sBVar));
    oK0.d(qK0Var, null, new sB(this, 7));
    sB clickAction = new sB(this, 1);
    qK0Var.a(bK0.c, new Z(null, clickAction));
    // Copy is offered only when oY0.c is false for the range and clearOnFocus is off. Cut also
    // needs readOnly, and readOnly alone decides whether paste is offered.
    if (!oY0.c(this.textValue.b) && !clear) {
      sB copyAction = new sB(this, 2);
      qK0Var.a(bK0.q, new Z(null, copyAction));
      if (this.readOnly) {
        sB cutAction = new sB(this, 3);
        qK0Var.a(bK0.r, new Z(null, cutAction));
      }
    }
    if (this.readOnly) {
      sB pasteAction = new sB(this, 5);
      qK0Var.a(bK0.s, new Z(null, pasteAction));
    }
  }
}
