// What a WeChat QR sign-in reports while it runs: the QR code to show (QrCode), then that it was scanned (QrScanned).
package app.core;

public interface QrResult {
}
