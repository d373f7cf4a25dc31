// The rest of class TaskRunnable2: the kinds whose names are not joined yet. Each moves back into
// TaskRunnable2.java once what it uses is in the build.
package app.core;

import okhttp3.Call;

/**
 * Each case casts h to the object its kind was built for, so a kind paired with a different h
 * fails with ClassCastException.
 */
public abstract class TaskRunnable2 {
    public final java.lang.Object invoke() {
        // Kinds 7 and 8, 9 and 11, and 16 and 17 run identical bodies. Any kind without a case,
        // such as 15 or 20, runs the default branch and so needs an AuthStateViewModel in h.
        switch (kind) {
            case 5: {
                android.view.View view = (android.view.View) this.h;
                // Content capture is an API 29 platform feature, hence both version checks; below
                // 29 this case returns null without touching the view.
                if (android.os.Build.VERSION.SDK_INT >= 30) {
                    app.core.ViewHelper.prepareContentCapture(view);
                }
                if (android.os.Build.VERSION.SDK_INT >= 29) {
                    // A ContentCaptureBinding is returned only when a session is found; a missing
                    // session also yields null.
                    android.view.contentcapture.ContentCaptureSession session = app.core.ContentCaptureHelper.findSession(view);
                    if (session != null) {
                        return new app.core.ContentCaptureBinding(session, view);
                    }
                }
                return null;
            }
            case 6: {
                app.core.ModelSource modelSource = (app.core.ModelSource) this.h;
                app.core.Y00 sessionJob;
                app.core.WebSocket webSocket;
                // Everything the changed key invalidates changes in one locked step: both counters
                // rise, and the job, socket, close reason and keys are cleared, so a reader that
                // takes the lock sees either the old session or all of it cleared.
                synchronized (modelSource.lock) {
                    ++modelSource.revision;
                    ++modelSource.version;
                    // The job and socket are moved to locals and their fields nulled while locked,
                    // so only this call gets them, and each is handled once after the lock is
                    // released.
                    sessionJob = modelSource.sessionJob;
                    modelSource.sessionJob = null;
                    webSocket = modelSource.socket;
                    modelSource.socket = null;
                    modelSource.closeReason = null;
                    // Publishes a KeyChangedError whose message says the installation instance key
                    // changed and is being re-verified.
                    modelSource.errorState.updateState(null, new app.core.KeyChangedError("安装实例密钥已变更，正在重新验证"));
                    modelSource.resetState();
                    modelSource.clearKeys();
                }
                if (sessionJob != null) {
                    sessionJob.i(null);
                }
                if (webSocket != null) {
                    webSocket.close();
                }
                // refresh runs last, after the old job and socket were dealt with outside the
                // lock.
                modelSource.refresh();
                return kotlin.Unit.INSTANCE;
            }
            case 7: {
                app.core.ModelSource modelSource = (app.core.ModelSource) this.h;
                modelSource.setSession(null);
                return kotlin.Unit.INSTANCE;
            }
            case 8: {
                app.core.ModelSource modelSource = (app.core.ModelSource) this.h;
                modelSource.setSession(null);
                return kotlin.Unit.INSTANCE;
            }
            case 9: {
                app.core.ModelSource modelSource = (app.core.ModelSource) this.h;
                modelSource.channel.signal();
                return kotlin.Unit.INSTANCE;
            }
            case 10: {
                app.core.ModelSource modelSource = (app.core.ModelSource) this.h;
                modelSource.restart();
                return kotlin.Unit.INSTANCE;
            }
            case 11: {
                app.core.ModelSource modelSource = (app.core.ModelSource) this.h;
                modelSource.channel.signal();
                return kotlin.Unit.INSTANCE;
            }
            case 12: {
                app.core.ItemState itemState = (app.core.ItemState) this.h;
                // This kind returns the snapshot computed by itemState instead of Unit.
                return itemState.computeSnapshot();
            }
            case 13: {
                // Applies a batched focus invalidation: nodes is checked for the active target,
                // and pendingNodes holds the FocusListener nodes still owed a state; both sets are
                // emptied at the end whichever branch ran.
                app.core.NodeInvalidator invalidator = (app.core.NodeInvalidator) this.h;
                app.core.OwnerNode ownerNode = invalidator.owner;
                app.core.FocusTarget focusTarget = ownerNode.activeTarget();
                app.core.NodeSet nodes = invalidator.nodes;
                app.core.NodeSet pendingNodes = invalidator.pendingNodes;

                // With no active target, every listener still pending is told xQ.Inactive.
                if (focusTarget == null) {
                    {
                        // pendingNodes is scanned through its control longs, each packing eight
                        // one-byte slot flags; a byte below 128 marks a filled slot whose element
                        // sits at (i << 3) + j in elements.
                        java.lang.Object[] elements = pendingNodes.elements;
                        long[] controls = pendingNodes.controls;
                        int lastIndex = controls.length - 2;
                        if (lastIndex >= 0) {
                            for (int i = 0; ; ++i) {
                                long group = controls[i];
                                // A group is skipped only when all eight bytes have the top bit
                                // set and the lowest bit clear; then none is below 128 and no
                                // element needs a visit.
                                if ((~(group << 7) & group & 0x8080808080808080L) != 0x8080808080808080L) {
                                    // completions is 8 for every group before lastIndex and 7 for
                                    // the group at lastIndex: with i equal to lastIndex, ~0 is -1,
                                    // and -1 >>> 31 is 1.
                                    int completions = 8 - (~(i - lastIndex) >>> 31);
                                    // Each pass tests the lowest byte, then shifts the next slot's
                                    // byte down.
                                    for (int j = 0; j < completions; ++j) {
                                        if ((255 & group) < 128) {
                                            ((app.core.FocusListener) elements[(i << 3) + j]).onFocusChanged(app.core.xQ.Inactive);
                                        }
                                        group >>= 8;
                                    }
                                    // Fewer than eight slots means the last group was just
                                    // scanned, so the loop ends.
                                    if (completions != 8) {
                                        break;
                                    }
                                }
                                if (i == lastIndex) {
                                    break;
                                }
                            }
                        }
                    }
                } else if (focusTarget.isAttached) {
                    // An attached target first has its own focus invalidated when it is in nodes,
                    // then its state is read for the listeners on its path. An unattached active
                    // target notifies no one, though the sets are still cleared below.
                    if (nodes.contains(focusTarget)) {
                        focusTarget.invalidateFocus();
                    }
                    app.core.xQ focusState = focusTarget.focusState();
                    if (!focusTarget.node.isAttached) {
                        app.core.ErrorThrower.throwIllegalState("visitAncestors called on an unattached node");
                    }
                    app.core.ModelNode modelNode = focusTarget.node;
                    // The walk climbs from the target's node up its parent chain, then moves to
                    // the coordinator from coordinator.w() and restarts at that chain's tail,
                    // until w() yields null.
                    app.core.p20 coordinator = app.core.NodeUtils.requireLayoutNode(focusTarget);

                    // Counts focus target nodes passed on the way up; only the nearest one takes the active state
                    int counter = 0;
                    while (coordinator != null) {
                        app.core.PrinterContext attachInfo = coordinator.am;
                        // 5120 is 1024 plus 4096; a chain whose head's aggregateKinds has neither
                        // bit is passed over without visiting its nodes.
                        if ((((app.core.ModelNode) attachInfo.head).aggregateKinds & 5120) != 0) {
                            while (modelNode != null) {
                                int nodeType = modelNode.kinds;
                                if ((nodeType & 5120) != 0) {
                                    // Example: walking up from the target, the first node with bit
                                    // 1024 makes counter 1, so listeners reached before a second
                                    // such node get focusState; past a second one counter is 2 and
                                    // they get xQ.ActiveParent.
                                    if ((nodeType & 1024) != 0) {
                                        ++counter;
                                    }
                                    if (modelNode instanceof app.core.FocusListener) {
                                        if (pendingNodes.contains(modelNode)) {
                                            if (counter <= 1) {
                                                ((app.core.FocusListener) modelNode).onFocusChanged(focusState);
                                            } else {
                                                ((app.core.FocusListener) modelNode).onFocusChanged(app.core.xQ.ActiveParent);
                                            }
                                            // Removing it here keeps the sweep below from also
                                            // telling it xQ.Inactive.
                                            pendingNodes.remove(modelNode);
                                        }
                                    }
                                }
                                modelNode = modelNode.parent;
                            }
                        }
                        coordinator = coordinator.w();
                        modelNode = (coordinator == null || (attachInfo = coordinator.am) == null) ? null : (app.core.ChainTailNode) attachInfo.tail;
                    }

                    {
                        // Listeners still pending are off the target's path and are told
                        // xQ.Inactive, using the same slot scan as above.
                        java.lang.Object[] elements = pendingNodes.elements;
                        long[] controls = pendingNodes.controls;
                        int lastIndex = controls.length - 2;
                        if (lastIndex >= 0) {
                            for (int i = 0; ; ++i) {
                                long group = controls[i];
                                if ((~(group << 7) & group & 0x8080808080808080L) != 0x8080808080808080L) {
                                    int completions = 8 - (~(i - lastIndex) >>> 31);
                                    for (int j = 0; j < completions; ++j) {
                                        if ((255 & group) < 128) {
                                            ((app.core.FocusListener) elements[(i << 3) + j]).onFocusChanged(app.core.xQ.Inactive);
                                        }
                                        group >>= 8;
                                    }
                                    if (completions != 8) {
                                        break;
                                    }
                                }
                                if (i == lastIndex) {
                                    break;
                                }
                            }
                        }
                    }
                }

                // Owner focus is cleared when the pass leaves no active target or the root target
                // ends up Inactive.
                if (ownerNode.activeTarget() == null || ownerNode.rootTarget.focusState() == app.core.xQ.Inactive) {
                    ownerNode.clearOwnerFocus();
                }
                // Both sets are emptied and invalidationPending is reset even when the active
                // target was unattached.
                nodes.clear();
                pendingNodes.clear();
                invalidator.invalidationPending = false;
                return kotlin.Unit.INSTANCE;
            }
            case 14: {
                app.core.FocusRequest request = (app.core.FocusRequest) this.h;
                // Returns the result of resolving focus on the request's target node, not Unit.
                return app.core.FocusTarget.resolveFocus(request.targetNode);
            }
            case 16: {
                app.core.AuthStateViewModel viewModel = (app.core.AuthStateViewModel) this.h;
                viewModel.reconnect();
                return kotlin.Unit.INSTANCE;
            }
            case 17: {
                app.core.AuthStateViewModel viewModel = (app.core.AuthStateViewModel) this.h;
                viewModel.reconnect();
                return kotlin.Unit.INSTANCE;
            }
            case 18: {
                app.core.AuthStateViewModel viewModel = (app.core.AuthStateViewModel) this.h;
                // Recovery is cancelled first; the reset that follows is skipped while retryJob
                // exists and its d() is true.
                viewModel.cancelRecovery();
                {
                    app.core.CloudRecoveryController controller = viewModel.recoveryController;
                    app.core.Y00 job = controller.retryJob;
                    if (job == null || !job.d()) {
                        // Retry state starts over. A Retry is dispatched only if recovery is
                        // enabled and the context is in the foreground, allowed online and not
                        // restoring a session; updateStatus runs either way.
                        controller.retryCount = 0;
                        controller.lastError = null;
                        if (controller.enabled) {
                            app.core.CloudRecoveryContext ctx = controller.context;
                            if (ctx.foreground && ctx.onlineAllowed && !ctx.restoringSession) {
                                controller.dispatch(app.core.RecoveryAction.Retry);
                            }
                        }
                        controller.updateStatus();
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            case 19: {
                app.core.AuthStateViewModel viewModel = (app.core.AuthStateViewModel) this.h;
                // Sync is stopped before pending requests are dropped, and refresh(true) runs last
                // on the emptied queue.
                viewModel.stopSync();
                viewModel.pendingRequests.clear();
                viewModel.refresh(true);
                return kotlin.Unit.INSTANCE;
            }
            case 21: {
                // Drops the printer selection; the default branch hands a TaskRunnable2 built with
                // 21 to the connection as its invalidateFn.
                app.core.HybridPrintManager manager = (app.core.HybridPrintManager) this.h;
                // Raising both generations and clearing activeConfig means the next bind finds no
                // active config, takes the identity-changed path and starts discovery again.
                ++manager.selectionGeneration;
                ++manager.connectionGeneration;
                app.core.Y00 discoveryJob = manager.discoveryJob;
                if (discoveryJob != null) {
                    discoveryJob.i(null);
                }

                manager.activeConfig = null;
                manager.resolvedConfig = null;

                app.core.PrinterConnectionManager connectionManager = manager.connectionManager;
                {
                    // The manager is torn down only when it has a profile or connection info; when
                    // both are null nothing here runs and no second Disconnected is published.
                    if (connectionManager.activeProfile != null || connectionManager.connectionInfoState.getValue() != null) {
                        java.util.Iterator iterator = connectionManager.transports.values().iterator();
                        while (iterator.hasNext()) {
                            app.core.PrinterService service = (app.core.PrinterService) iterator.next();
                            // Each transport is disposed before the profile is cleared and the
                            // generation raised.
                            service.dispose();
                        }

                        connectionManager.activeProfile = null;
                        ++connectionManager.generation;

                        app.core.Y00 connectJob = connectionManager.connectJob;
                        if (connectJob != null) {
                            connectJob.i(null);
                        }
                        app.core.Y00 localJob = connectionManager.localJob;
                        if (localJob != null) {
                            localJob.i(null);
                        }

                        connectionManager.resetSession();

                        // Disconnected is published last, after resetSession.
                        connectionManager.lastErrorState.updateState(null, app.core.Disconnected.INSTANCE);
                    }
                }

                return kotlin.Unit.INSTANCE;
            }
            default: {
                app.core.AuthStateViewModel viewModel = (app.core.AuthStateViewModel) this.h;
                // Nothing happens unless the agent state counts as configured; an unconfigured
                // agent leaves the binding as it is.
                if (app.core.AgentChecks.isConfigured((app.core.AgentInfo) ((app.core.MutableState2) viewModel.settings.agentState.flow).getValue())) {
                    app.core.AgentConfig config = viewModel.connection.currentConfig();
                    // Host and port both null is the unbind case: the generation is raised, bound
                    // is set false and AuthUnbindJob is launched with that generation.
                    if (config.host == null && config.port == null) {
                        long unbindGeneration = ++viewModel.bindGeneration;
                        viewModel.setBound(false);
                        app.core.StateUtils.launch(app.core.ScopeUtils.viewModelScope(viewModel), null, null, new app.core.AuthUnbindJob(unbindGeneration, null, viewModel), 3);
                    } else {
                        ++viewModel.bindGeneration;
                        // History is cleared only when the agent id changes; rebinding the same
                        // agent keeps it.
                        if (!app.core.ProfileInstallerUtils.safeEquals(viewModel.boundAgentId, config.id)) {
                            viewModel.connection.clearHistory();
                        }
                        viewModel.boundAgentId = config.id;

                        java.lang.String host = config.host;
                        java.lang.String port = config.port;
                        boolean authorized = viewModel.isAuthorized();
                        // BodyWatchdog starts only when the user is authorized, host and port are
                        // set and a session already exists.
                        if (authorized && host != null && port != null) {
                            if (viewModel.session != null) {
                                app.core.StateUtils.launch(app.core.ScopeUtils.viewModelScope(viewModel), null, null, new app.core.BodyWatchdog(viewModel, config, null), 3);
                            }
                        }

                        app.core.Connection connection = viewModel.connection;
                        app.core.HybridPrintManager printManager = viewModel.hybridManager;
                        {
                            // Nine method references bind the connection to this
                            // HybridPrintManager. The first number is the method's parameter count
                            // from its descriptor, continuation included: for example 2 for
                            // execute(command, continuation), 0 for invalidateSelection() and 5
                            // for executeFaultRecovery.
                            app.core.ExecuteFunction execute = new app.core.ExecuteFunction(2, printManager, app.core.HybridPrintManager.class, "execute", "execute(Lcom/evdavia/PrinterCommand;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 11);
                            app.core.TaskRunnable2 invalidate = new app.core.TaskRunnable2(0, printManager, app.core.HybridPrintManager.class, "invalidateSelection", "invalidateSelection()V", 0, 21);
                            app.core.NotifyMessageHandler emergency = new app.core.NotifyMessageHandler(3, printManager, app.core.HybridPrintManager.class, "executeEmergencyStop", "executeEmergencyStop(Ljava/lang/String;Lcom/evdavia/PrinterCommand$Structured;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 2);
                            app.core.FaultRecoveryFunction recovery = new app.core.FaultRecoveryFunction(5, 0, app.core.HybridPrintManager.class, printManager, "executeFaultRecovery", "executeFaultRecovery(Ljava/lang/String;JLcom/evdavia/ConnectionRoute;Lcom/evdavia/PrinterCommand$Structured;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;");
                            app.core.ActionHandler2 clear = new app.core.ActionHandler2(1, printManager, app.core.HybridPrintManager.class, "requestFiles", "requestFiles(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 17);
                            app.core.NotifyMessageHandler temp = new app.core.NotifyMessageHandler(3, printManager, app.core.HybridPrintManager.class, "requestTemperatureHistory", "requestTemperatureHistory(Ljava/util/List;ILkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 3);
                            app.core.TypedLambda history = new app.core.TypedLambda(4, 0, app.core.HybridPrintManager.class, printManager, "requestPrintHistory", "requestPrintHistory(IIZLkotlin/coroutines/Continuation;)Ljava/lang/Object;");
                            app.core.ActionHandler2 jobQueue = new app.core.ActionHandler2(1, printManager, app.core.HybridPrintManager.class, "requestJobQueue", "requestJobQueue(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 18);
                            app.core.ActionHandler2 refresh = new app.core.ActionHandler2(1, printManager, app.core.HybridPrintManager.class, "refreshActiveConnection", "refreshActiveConnection(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 16);
                            // getClass fails fast with NullPointerException if connection is null,
                            // before the lock is taken.
                            connection.getClass();
                            synchronized (connection.lock) {
                                int atomic;
                                // Depth 0 marks the outermost change. It saves stateFlow's current
                                // value in savedState and, after the nine fields are set, writes
                                // that value back through a compareAndSet retry loop and clears
                                // savedState.
                                if (connection.depth == 0) {
                                    atomic = 1;
                                } else {
                                    atomic = 0;
                                }
                                if (atomic != 0) {
                                    connection.savedState = (app.core.PrinterSessionState) connection.stateFlow.getValue();
                                }
                                int saved = connection.depth;
                                try {
                                    connection.executeFn = execute;
                                    connection.invalidateFn = invalidate;
                                    connection.emergencyFn = emergency;
                                    connection.recoveryFn = recovery;
                                    connection.clearFn = clear;
                                    connection.temperatureFn = temp;
                                    connection.historyFn = history;
                                    connection.jobQueueFn = jobQueue;
                                    connection.refreshFn = refresh;
                                } catch (java.lang.Throwable throwable) {
                                    --connection.depth;
                                    if (atomic != 0) {
                                        app.core.PrinterSessionState localSnapshot = connection.savedState;
                                        if (localSnapshot == null) {
                                            throw new java.lang.IllegalArgumentException("Required value was null.");
                                        }
                                        connection.savedState = null;
                                        app.core.MutableState2 stateFlow = connection.stateFlow;
                                        {
                                            java.lang.Object previous;
                                            java.lang.Object next;
                                            do {
                                                previous = stateFlow.getValue();
                                                next = (java.lang.Object) ((app.core.PrinterSessionState) previous);
                                            } while (!stateFlow.compareAndSet(previous, localSnapshot));
                                        }
                                    }
                                    throw throwable;
                                }
                                connection.depth = saved;
                                if (atomic != 0) {
                                    app.core.PrinterSessionState localSnapshot = connection.savedState;
                                    if (localSnapshot == null) {
                                        throw new java.lang.IllegalArgumentException("Required value was null.");
                                    }
                                    connection.savedState = null;
                                    app.core.MutableState2 stateFlow = connection.stateFlow;
                                    {
                                        java.lang.Object previous;
                                        java.lang.Object next;
                                        do {
                                            previous = stateFlow.getValue();
                                            next = (java.lang.Object) ((app.core.PrinterSessionState) previous);
                                        } while (!stateFlow.compareAndSet(previous, localSnapshot));
                                    }
                                }
                            }
                        }
                        // The hybrid manager learns the authorization before the config comparison
                        // below.
                        viewModel.hybridManager.setAuthorized(authorized);
                        app.core.HybridPrintManager hybrid = viewModel.hybridManager;
                        hybrid.getClass();
                        ++hybrid.selectionGeneration;

                        boolean configMatches;
                        app.core.AgentConfig configSummary = hybrid.activeConfig;
                        if (configSummary == null) {
                            configMatches = false;
                        } else if (!app.core.ProfileInstallerUtils.safeEquals(configSummary.id, config.id) || !app.core.ProfileInstallerUtils.safeEquals(configSummary.protocol, config.protocol) || !app.core.ProfileInstallerUtils.safeEquals(configSummary.port, config.port) || !app.core.ProfileInstallerUtils.safeEquals(configSummary.host, config.host) || !app.core.ProfileInstallerUtils.safeEquals(configSummary.serial, config.serial) || !app.core.ProfileInstallerUtils.safeEquals(configSummary.model, config.model) || configSummary.secure != config.secure) {
                            configMatches = false;
                        } else {
                            configMatches = true;
                        }

                        // activeConfig is replaced only after the comparison, so configSummary
                        // still holds the previous config.
                        hybrid.activeConfig = config;

                        app.core.PrinterConnectionManager connectionManager = hybrid.connectionManager;
                        if (!configMatches) {
                            android.util.Log.d("PrintDeck/Hybrid", "Printer connection identity or endpoint changed");
                            ++hybrid.connectionGeneration;
                            app.core.Y00 discoveryJob = hybrid.discoveryJob;
                            if (discoveryJob != null) {
                                discoveryJob.i(null);
                            }

                            // The old printer's status is updated with null under its id, and only
                            // when there was an old config.
                            if (configSummary != null) {
                                hybrid.printerStatus.update(configSummary.id, null);
                            }

                            hybrid.resolvedConfig = null;
                            connectionManager.applyConfig(config);
                            // Discovery starts with the connectionGeneration that was just raised.
                            hybrid.startDiscovery(config, hybrid.connectionGeneration);
                        } else {
                            app.core.AgentConfig cachedInsecure = hybrid.resolvedConfig;
                            app.core.AgentConfig resolved;
                            if (cachedInsecure != null) {
                                java.lang.String configHost = config.resolvedHost;
                                // The cached resolved config is kept but takes the new label, and
                                // the new resolvedHost when there is one; for example, a null
                                // config.resolvedHost keeps the cached host.
                                java.lang.String finalHost = configHost == null ? cachedInsecure.resolvedHost : configHost;
                                resolved = app.core.AgentConfig.copy(cachedInsecure, config.label, null, null, null, null, null, false, finalHost, 765);
                            } else {
                                resolved = null;
                            }

                            hybrid.resolvedConfig = resolved;
                            if (resolved == null) {
                                resolved = config;
                            }
                            connectionManager.applyConfig(resolved);

                            app.core.Y00 discoveryJob = hybrid.discoveryJob;
                            // Discovery restarts only when no config is resolved and there is
                            // either no discoveryJob or its d() is false.
                            if ((discoveryJob == null || !discoveryJob.d()) && hybrid.resolvedConfig == null) {
                                hybrid.startDiscovery(config, hybrid.connectionGeneration);
                            }
                        }

                        // The connection and diagnostics monitors are each launched once and kept;
                        // later binds see the non-null jobs and skip them.
                        if (hybrid.connectionJob == null) {
                            app.core.ConnectionMonitor connectionJob = new app.core.ConnectionMonitor(hybrid, null);
                            hybrid.connectionJob = app.core.StateUtils.launch(hybrid.scope, null, null, connectionJob, 3);
                        }

                        if (hybrid.diagnosticsJob == null) {
                            app.core.DiagnosticsMonitor diagnosticsJob = new app.core.DiagnosticsMonitor(hybrid, null);
                            hybrid.diagnosticsJob = app.core.StateUtils.launch(hybrid.scope, null, null, diagnosticsJob, 3);
                        }

                        // AuthBindJob gets the generation read now, which is the one raised at the
                        // start of this bind.
                        long capturedAliasGeneration = viewModel.bindGeneration;
                        app.core.StateUtils.launch(app.core.ScopeUtils.viewModelScope(viewModel), null, null, new app.core.AuthBindJob(capturedAliasGeneration, null, viewModel), 3);
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
