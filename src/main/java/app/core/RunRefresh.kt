/*
 * Forwards all of its arguments unchanged to ListWidgets.refreshList, with true added as the final
 * argument.
 */
package app.core

suspend fun runRefresh(
        type: RelationResource,
        filter: FilterState,
        session: PrinterSession,
        longState: LongCell,
        firstState: StateCell,
        secondState: StateCell,
        thirdState: StateCell,
        fourthState: StateCell,
        fifthState: StateCell,
        sixthState: StateCell,
        seventhState: StateCell
    ) {
        // The seven state cells are passed in order, first through seventh.
        ListWidgets.refreshList(type, filter, session, longState, firstState, secondState, thirdState, fourthState, fifthState, sixthState, seventhState, true)
    }
