// The prepared diagnosis data a provider's reply is read against (FindingsParser reads value as PreparedData).
package app.core

class PreparedSource(@JvmField val value: Any?)
