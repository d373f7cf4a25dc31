// The cloud's binding ticket for an agent: the binding's id and the ticket the agent's /local/v3/bind takes.
package app.core

class BindingResult(@JvmField val bindingId: String, @JvmField val bindingTicket: String)
