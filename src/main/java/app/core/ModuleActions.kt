// The actions objects of the feature modules that MainScaffold hands to the destination screens (AuthStateViewModel's modules; the printer and files modules' are PrinterActions).
package app.core

/** The control module's actions: the dashboard's controller (ControlPanel takes it as its actions). */
typealias ControlActions = PrinterController

/** The search module's actions: the printer chooser over the printer session store (the notification's printer is chosen through it). */
typealias SearchActions = PrintController

/** The device module's actions, over the printer session store. */
class DeviceActions(@JvmField val store: Connection)

/** The media module's actions, over the printer session store. */
class MediaActions(@JvmField val store: Connection)

/** The camera module's actions (the camera dialog, ConfigDialog, takes them), over the printer session store. */
class CameraActions(@JvmField val store: Connection)
