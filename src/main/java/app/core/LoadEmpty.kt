package app.core

// Image load state when there is no image to show (the load gave nothing), beside ReadyState.
object LoadEmpty : ImageState
