/*
 * Dispatches one of many small actions on a single argument, chosen by an id fixed at
 * construction. The 28 shared instances carry ids 0 to 27, and the index constructor yields id 28.
 * invoke switches on that id, casts or converts the argument, and usually acts only when the
 * target reports it is attached or active. Every branch except 19, 20 and default returns
 * Unit.INSTANCE. The instances hold no state beyond the id, so each shared instance can be reused
 * by any caller.
 */
package app.core;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.Ref;

public final class ActionSwitch extends LambdaBase implements Callback {
  public static final ActionSwitch resetAction = new ActionSwitch(1, 0);
  public static final ActionSwitch layoutAction = new ActionSwitch(1, 1);
  public static final ActionSwitch cancelAction = new ActionSwitch(1, 2);
  public static final ActionSwitch clearAction = new ActionSwitch(1, 3);
  public static final ActionSwitch invalidateAction = new ActionSwitch(1, 4);
  public static final ActionSwitch stopAction = new ActionSwitch(1, 5);
  public static final ActionSwitch flushAction = new ActionSwitch(1, 6);
  public static final ActionSwitch dismissAction = new ActionSwitch(1, 7);
  public static final ActionSwitch hideAction = new ActionSwitch(1, 8);
  public static final ActionSwitch showAction = new ActionSwitch(1, 9);
  public static final ActionSwitch collapseAction = new ActionSwitch(1, 10);
  public static final ActionSwitch expandAction = new ActionSwitch(1, 11);
  public static final ActionSwitch pauseAction = new ActionSwitch(1, 12);
  public static final ActionSwitch resumeAction = new ActionSwitch(1, 13);
  public static final ActionSwitch detachAction = new ActionSwitch(1, 14);
  public static final ActionSwitch attachAction = new ActionSwitch(1, 15);
  public static final ActionSwitch recycleAction = new ActionSwitch(1, 16);
  public static final ActionSwitch releaseAction = new ActionSwitch(1, 17);
  public static final ActionSwitch refreshAction = new ActionSwitch(1, 18);
  public static final ActionSwitch updateAction = new ActionSwitch(1, 19);
  public static final ActionSwitch syncAction = new ActionSwitch(1, 20);
  public static final ActionSwitch reportAction = new ActionSwitch(1, 21);
  public static final ActionSwitch closeAction = new ActionSwitch(1, 22);
  public static final ActionSwitch openAction = new ActionSwitch(1, 23);
  public static final ActionSwitch readAction = new ActionSwitch(1, 24);
  public static final ActionSwitch writeAction = new ActionSwitch(1, 25);
  public static final ActionSwitch checkAction = new ActionSwitch(1, 26);
  public static final ActionSwitch finishAction = new ActionSwitch(1, 27);

  /**
   * Picks the branch of invoke. Values 0 to 27 hit numbered cases, and 28 or any other value falls
   * to default.
   */
  public final int id;

  public ActionSwitch(int arity, int id) {
    super(arity);
    this.id = id;
  }

  /**
   * Creates the instance that handles the default case.
   */
  public ActionSwitch(Ref.ObjectRef index) {
    super(1);
    // 28 is one past the last numbered case, 27, so this instance always runs the default branch.
    // The index reference is not kept.
    this.id = 28;
  }

  @Override
  public final Object invoke(Object obj) {
    Unit unit = Unit.INSTANCE;
    switch (id) {
      case 0:
        {
          // Cases 0, 6, 7, 15, 17, 18 and 23 to 27 make no further call after converting or
          // casting the argument, and return Unit.
          DrawingScope scope = DrawingScope.of(obj);
          return unit;
        }
      case 1:
        DrawingScope.drawColor(DrawingScope.of(obj), ColorValue.DEFAULT, 0L, 0L, 126);
        return unit;
      case 2:
        {
          ObservedNode observedNode = (ObservedNode) obj;
          // Nothing happens unless the node is attached and its host is not disposed. Without a
          // callback from the source, every full entry of host.entries is removed from the host
          // and the map is cleared. Otherwise the host dispatches the node and then stores the
          // callback.
          if (observedNode.isAttached()) {
            NodeHost host = observedNode.host;
            if (!host.disposed) {
              Callback callback = observedNode.source.getCallback();
              RippleStateMap map = host.entries;
              if (callback == null) {
                if (map != null) {
                  Object[] array = map.values;
                  long[] metadata = map.metadata;
                  // With fewer than two metadata words, lastGroup is negative, so the scan is
                  // skipped and no entry is removed, but map.clear() still runs.
                  int lastGroup = metadata.length - 2;
                  if (lastGroup >= 0) {
                    int group = 0;
                    while (true) {
                      long word = metadata[group];
                      // groups without any full slot are skipped
                      if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                        // The shift yields 0 while group is below lastGroup and 1 when they are
                        // equal. With lastGroup 2, groups 0 and 1 scan 8 slots and group 2 scans
                        // 7.
                        int slots = 8 - (~(group - lastGroup) >>> 31);
                        for (int slot = 0; slot < slots; slot++) {
                          // A low byte under 128 has its high bit clear, which marks a full slot.
                          // Its entry sits at group*8+slot, so group 1, slot 3 reads array[11].
                          if ((word & 0xffL) < 128L) {
                            host.remove((HostEntry) array[(group << 3) + slot]);
                          }
                          // Brings the next slot's metadata byte into the low 8 bits for the test
                          // above.
                          word >>= 8;
                        }
                        // Only the last group scans fewer than 8 slots, so a short scan means
                        // every group is done.
                        if (slots != 8) {
                          break;
                        }
                      }
                      if (group == lastGroup) {
                        break;
                      }
                      group++;
                    }
                  }
                  // Runs after the removals, so host.remove still receives entries read from the
                  // map.
                  map.clear();
                }
              } else {
                host.dispatch(observedNode, 9223372034707292159L, 0L);
                host.callback = callback;
              }
            }
          }
          return unit;
        }
      case 3:
        {
          // A null layer makes this case a no-op.
          InvalidatableLayer layer = ((Coordinates) obj).layer;
          if (layer != null) {
            layer.invalidate();
          }
          return unit;
        }
      case 4:
        {
          Coordinates coordinateState = (Coordinates) obj;
          TreeNode execListener1 = coordinateState.node;
          // update(true) runs only for attached coordinates. Any Throwable from isAttached or
          // update is handed to the node's onError.
          try {
            if (coordinateState.isAttached()) {
              coordinateState.update(true);
            }
            return unit;
          } catch (Throwable e) {
            execListener1.onError(e);
            throw null;
          }
        }
      case 5:
        {
          AttachedNode attachedNode = (AttachedNode) obj;
          // The target is refreshed only while the node is attached.
          if (attachedNode.isAttached()) {
            attachedNode.target.refresh();
          }
          return unit;
        }
      case 6:
        {
          ScaleScope this_ = ScaleScope.of(obj);
          return unit;
        }
      case 7:
        {
          ScaleScope this_ = ScaleScope.of(obj);
          return unit;
        }
      case 8:
        {
          // Cases 8 to 14 act only on an active node. 8 and 9 schedule an update, 10 and 11
          // schedule a layout, 12 and 13 use the static default variants with 7, and 14
          // invalidates.
          TreeNode treeNode = (TreeNode) obj;
          if (treeNode.isActive()) treeNode.scheduleUpdate(false);
          return unit;
        }
      case 9:
        {
          TreeNode treeNode = (TreeNode) obj;
          if (treeNode.isActive()) treeNode.scheduleUpdate(false);
          return unit;
        }
      case 10:
        {
          TreeNode treeNode = (TreeNode) obj;
          if (treeNode.isActive()) treeNode.scheduleLayout(false);
          return unit;
        }
      case 11:
        {
          TreeNode treeNode = (TreeNode) obj;
          if (treeNode.isActive()) treeNode.scheduleLayout(false);
          return unit;
        }
      case 12:
        {
          TreeNode treeNode = (TreeNode) obj;
          if (treeNode.isActive()) TreeNode.scheduleUpdateDefault(treeNode, false, 7);
          return unit;
        }
      case 13:
        {
          TreeNode treeNode = (TreeNode) obj;
          if (treeNode.isActive()) TreeNode.scheduleLayoutDefault(treeNode, false, 7);
          return unit;
        }
      case 14:
        {
          TreeNode treeNode = (TreeNode) obj;
          if (treeNode.isActive()) treeNode.invalidate();
          return unit;
        }
      case 15:
        {
          RenderEntry renderEntry = (RenderEntry) obj;
          return unit;
        }
      case 16:
        {
          AttachedView attachedView = (AttachedView) obj;
          // Updates the view only while it is attached to a window.
          if (attachedView.isAttachedToWindow()) {
            attachedView.update();
          }
          return unit;
        }
      case 17:
        {
          ScaleScope this_ = ScaleScope.of(obj);
          return unit;
        }
      case 18:
        {
          OwnerScope ownerScope = (OwnerScope) obj;
          return unit;
        }
      case 19:
        {
          ScrollCaptureCandidate scrollCaptureCandidate = (ScrollCaptureCandidate) obj;
          // Returns the candidate's depth instead of Unit.
          return scrollCaptureCandidate.depth;
        }
      case 20:
        {
          ScrollCaptureCandidate scrollCaptureCandidate = (ScrollCaptureCandidate) obj;
          // Returns the top of the candidate's viewport bounds in window coordinates instead of
          // Unit.
          return scrollCaptureCandidate.viewportBoundsInWindow.getTop();
        }
      case 21:
        // Applies ScopeProperties to the converted scope with the argument 3.
        ScopeProperties.apply(ScaleScope.of(obj), 3);
        return unit;
      case 22:
        {
          ScaleScope this_ = ScaleScope.of(obj);
          PropertyRef[] properties = ScopeProperties.properties;
          PropertyKey key = PropertyKeys.FLAG;
          PropertyRef property = ScopeProperties.properties[5];
          // Only the set call changes state. It stores TRUE under PropertyKeys.FLAG on the scope.
          this_.set(key, Boolean.TRUE);
          return unit;
        }
      case 23:
        {
          List list = (List) obj;
          return unit;
        }
      case 24:
        {
          int value = ((IndexValue) obj).value;
          return unit;
        }
      case 25:
        {
          List list = (List) obj;
          return unit;
        }
      case 26:
        {
          int value = ((IndexValue) obj).value;
          return unit;
        }
      case 27:
        {
          ResultHolder holder = (ResultHolder) obj;
          return unit;
        }
      // The cast throws ClassCastException for a non-HoverIconNode, and getClass() throws
      // NullPointerException for null. Otherwise the result is always Boolean.TRUE.
      default:
        ((HoverIconNode) obj).getClass();
        return Boolean.TRUE;
    }
  }
}
