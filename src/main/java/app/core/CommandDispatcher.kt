/*
 * Forwards one printer transport's events and capabilities into its PrinterConnectionManager.
 * Every value is acted on only while the manager's epochState and activeTransport still equal the
 * epoch and transport captured here, so a collector from an older connection changes nothing.
 * Sequenced snapshots update startPrintJobModeState or trigger resync. Status events are reported
 * as errors. Other events republish the connection and are then sent to commandChannel, tagged
 * with the agent id and epoch.
 */
package app.core

internal class TransportEventForwarder(
    val owner: PrinterConnectionManager,
    val connectionEpoch: Long,
    val transport: PrinterService,
    val forwarder: AgentConfig,
    val refreshPrinter: Int): kotlinx.coroutines.flow.FlowCollector<Any?> {

            override suspend fun emit(value: Any?) {
                // A refreshPrinter of 0 means every emitted value is an event; any other value
                // means it is a TransportCapabilities.
                if(this.refreshPrinter==0) return processEvent(value as EmptyMarker4) else {
                    val capabilities = value as TransportCapabilities
                    if ((owner.epochState.value as Number).toLong() == connectionEpoch && owner.activeTransport == transport) {
                        owner.capabilitiesState.value = capabilities
                        owner.publishConnection(forwarder.id, connectionEpoch, transport)
                    }
                    return Unit
                }
            }

            suspend fun processEvent(event: EmptyMarker4) {
                // Ignore events once the epoch or the transport has changed.
                if ((owner.epochState.value as Number).toLong() != connectionEpoch || owner.activeTransport != transport) {
                    return
                }

                when (event) {
                    is SnapshotValue -> {
                        if ((owner.epochState.value as Number).toLong() == connectionEpoch && owner.activeTransport == transport) {
                            val startState = owner.startPrintJobModeState.value as TransportSnapshot?
                            if (Guards.shouldReplace(startState, event.value)) {
                                owner.startPrintJobModeState.value = event.value
                            }
                        }
                    }
                    is StateMessage -> {
                        // Accept only the next sequence number of the same stream; otherwise resync.
                        val incoming = event.snapshot
                        if ((owner.epochState.value as Number).toLong() == connectionEpoch && owner.activeTransport == transport) {
                            val startState = owner.startPrintJobModeState.value as TransportSnapshot?
                            if (startState != null &&
                                startState.connectionEpoch == incoming.connectionEpoch &&
                                startState.sessionId == incoming.sessionId) {
                                // With a stored sequence of 4, only 5 is applied. A value of 6 or
                                // more means messages were skipped, so resync rebuilds the state.
                                // A value of 4 or less is dropped as already seen.
                                val expected = startState.sequence + 1
                                if (incoming.sequence == expected) {
                                    if ((owner.epochState.value as Number).toLong() == connectionEpoch && owner.activeTransport == transport) {
                                        owner.startPrintJobModeState.value = incoming
                                    }
                                } else if (incoming.sequence > expected) {
                                    owner.resync(transport, connectionEpoch)
                                }
                            } else {
                                // With no stored snapshot, or one from another epoch or session,
                                // there is nothing to continue from, so the state is rebuilt by
                                // resync.
                                owner.resync(transport, connectionEpoch)
                            }
                        }
                    }
                    is StatusEvent -> {
                        // A status event is sent once, tagged with the agent id and epoch, and its
                        // error is published. The return skips publishConnection and the send
                        // below.
                        val copy = StatusEvent.copyWith(event, forwarder.id, connectionEpoch)
                        owner.commandChannel.send(copy)
                        owner.publishError(transport, connectionEpoch, event.error)
                        return
                    }
                    else -> {}
                }

                // Runs for every other event type after any start-state update above, so the
                // connection is published before the event is sent.
                owner.publishConnection(forwarder.id, connectionEpoch, transport)

                // Forward the event tagged with the agent id and the connection epoch.
                val channel = owner.commandChannel
                // Alert, console, value and refresh events are rebuilt carrying forwarder.id and
                // connectionEpoch; snapshots, state messages and unknown types go out unchanged.
                val wrapped : Any? = when (event) {
                    is Alert -> Alert(event.message,forwarder.id,connectionEpoch)
                    is ConsoleEvent -> ConsoleEvent(event.entry,forwarder.id,connectionEpoch)
                    is ValueEvent -> ValueEvent(event.value,forwarder.id,connectionEpoch)
                    is RefreshEvent -> RefreshEvent(event.section,forwarder.id,connectionEpoch)
                    is StatusEvent -> StatusEvent.copyWith(event, forwarder.id, connectionEpoch)
                    is SnapshotValue -> event
                    is StateMessage -> event
                    else -> event
                }
                channel.send(wrapped)
            }
        }
