/*
 * Task that, when run, looks up the Tagged2 entry of owner, reads its cacheProvider and releases
 * the CacheEntry that the provider supplies.
 */
package app.core;

import io.sentry.android.core.as;

public final class CacheReleaseTask extends Task {

   public final Owner owner;
   public final as sentryCache;

   public CacheReleaseTask(Owner owner, as sentryCache) {
      this.owner = owner;
      this.sentryCache = sentryCache;
   }

   @Override
   public final void run() {
      ((CacheEntry) ((Owner) (Tagged2) OutputTitle.getTagged(this.owner, Tagged2.class)).cacheProvider.get()).release();
   }
}
