package app.core

// A realtime message with nothing to apply (the stream's other replies).
object EmptyMessage : RealtimeMessage
