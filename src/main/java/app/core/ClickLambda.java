// The printer selector popup's row taps (ClickLambda kinds 16 and 17): close the popup, then hand the tapped printer on.
package app.core;

import kotlin.Unit;

/**
 * PrinterSelectorPopup remembers ClickLambda(dismiss, callback, printer, 16) for each saved printer
 * (the AgentConfig) and ClickLambda(dismiss, callback, cloudPrinter, 17) for each cloud printer (the
 * CloudPrinterAgent) as the row's click: the popup closes first, then the row's callback gets the
 * printer - the saved printer's id, which the Home page's onSelectPrinter makes active, or the cloud
 * printer itself, which the page body's selectCloudPrinter(CloudPrinterAgent) takes.
 */
public final class ClickLambda implements ValueProvider {
    public final ValueProvider dismiss;
    public final Callback callback;
    public final Object item;
    public final int kind;

    public ClickLambda(ValueProvider dismiss, Callback callback, Object item, int kind) {
        this.dismiss = dismiss;
        this.callback = callback;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 16:
                this.dismiss.invoke();
                this.callback.invoke(((AgentConfig) this.item).id);
                return Unit.INSTANCE;
            default:
                this.dismiss.invoke();
                this.callback.invoke((CloudPrinterAgent) this.item);
                return Unit.INSTANCE;
        }
    }
}
