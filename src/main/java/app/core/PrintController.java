package app.core;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class PrintController {
   public final Connection host;

   public PrintController(Connection host) {
      this.host = host;
   }
}
