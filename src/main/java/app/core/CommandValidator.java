/*
 * Decides whether a printer command may run against the latest printer snapshot. It returns either
 * a BlockedState carrying a Chinese reason or the shared AllowedDecision. validate is one ordered
 * chain of early returns: recovery methods first, then the connection and basic state-sync gates,
 * then one branch per command family (bed mesh load, object exclusion, manual extrusion, pressure
 * advance), and finally the general motion and in-print locks. The two static sets feed that chain
 * and isMotionCommand. The first failing check decides the reason, so reordering checks changes
 * which message comes back.
 */
package app.core;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/*
 * 命令合法性校验
 */
public abstract class CommandValidator {
    /**
     * Method names still accepted while a print is running or paused; any other method command
     * that reaches the in-print rules is blocked. The speed-factor range is tested before this
     * membership lookup, and the extrude-factor range only after it.
     */
    public static final Set printControlCommands = AppHelpers.setOf(new String[]{
            "print.pause",
            "print.resume",
            "print.cancel",
            "heater.set_target",
            "fan.set_speed",
            "lighting.set",
            "motion.set_speed_factor",
            "motion.set_extrude_factor",
            "macro.execute",
            "printer.emergency_stop",
            "extruder.set_pressure_advance",
            "print.exclude_object",
            "job_queue.add",
            "job_queue.remove",
            "job_queue.clear",
            "job_queue.pause",
            "job_queue.start",
            "job_queue.jump"
    });

    /**
     * Method names that isMotionCommand reports as motion: they are blocked during a print or
     * pause and need homed-axes and live-position data. extruder.manual_move is listed, but
     * validate handles it in its own branch first, so validate's general motion checks never reach
     * it.
     */
    public static final Set motionLockedCommands = AppHelpers.setOf(new String[]{
            "motion.home",
            "motion.jog",
            "motion.disable_motors",
            "extruder.manual_move"
    });

    // 根据打印机快照判断命令是否允许执行。
    public static MarkerInterface validate(PrinterCommand command, PrinterSnapshot snapshot) {
        Checks.checkNotNullParameter(command, "command");
        Checks.checkNotNullParameter(snapshot, "snapshot");

        // methodName is null for any command that is not a MethodCommand; every later cast to
        // MethodCommand sits behind this flag or behind a name test.
        boolean isMethodCommand = command instanceof MethodCommand;
        String methodName;
        if (isMethodCommand) {
            methodName = ((MethodCommand) command).methodName;
        } else {
            methodName = null;
        }
        // Recovery methods are decided before the printer-connected check, so a restart can be
        // allowed while snapshot.connected is false, as long as Moonraker itself is reachable.
        boolean isRecovery = ListUtils.containsItem((Iterable) RouteFactory.restartMethods, methodName);

        // 恢复命令只依赖 Moonraker 连接和 Klipper 状态。
        if (isRecovery) {
            // Recovery takes no parameters at all; after that, Moonraker must be connected and
            // PrinterHelpers.isTerminalState must accept the snapshot, in that order.
            if (!((MethodCommand) command).params.isEmpty()) {
                return new BlockedState("恢复指令不接受参数");
            } else if (!snapshot.moonrakerConnected) {
                return new BlockedState("Moonraker 未连接");
            } else if (!PrinterHelpers.isTerminalState(snapshot)) {
                return new BlockedState("Klipper 当前状态不允许恢复");
            } else {
                return AllowedDecision.INSTANCE;
            }
        } else if (!snapshot.connected) {
            return new BlockedState("打印机未连接");
        } else {
            // 宏和急停不依赖完整状态同步，但普通控制必须等待基础状态。
            boolean skipsStatusSync = ListUtils.containsItem((Iterable) AppHelpers.setOf(new String[]{"macro.execute", "printer.emergency_stop"}), methodName);
            FieldAvailability fieldAvailability = snapshot.fieldAvailability;
            // Example: a fan.set_speed sent right after connecting, before hasState is set, is
            // blocked here, while printer.emergency_stop goes on to the later checks.
            if (!skipsStatusSync && !fieldAvailability.hasState) {
                return new BlockedState("打印机状态尚未同步");
            } else if (command instanceof LocalBedMeshProfileLoad) {
                LocalBedMeshProfileLoad loadCommand = (LocalBedMeshProfileLoad) command;
                if (PrintStateHelpers.isPrintingOrPaused(snapshot)) {
                    return new BlockedState("打印进行中不能切换床网");
                } else {
                    BedMeshSnapshot bedMesh = snapshot.bedMesh;
                    if (!bedMesh.available) {
                        return new BlockedState("打印机未配置床网");
                    } else {
                        String profileName = loadCommand.profileName;
                        if (!MapUtils.isValidProfileName(profileName)) {
                            return new BlockedState("床网 profile 名称无效");
                        } else if (!bedMesh.profiles.contains(profileName)) {
                            return new BlockedState("所选床网 profile 不存在");
                        } else {
                            if (bedMesh.loaded && Checks.safeEquals(bedMesh.profileName, profileName)) {
                                return new BlockedState("该床网 profile 已加载");
                            } else {
                                return AllowedDecision.INSTANCE;
                            }
                        }
                    }
                }
            } else {
                // printJob is read below only for its active and paused flags.
                MotionPhotoInfo printJob = snapshot.printJob;
                boolean isExcludeObject;
                if (isMethodCommand) {
                    isExcludeObject = Checks.safeEquals(((MethodCommand) command).methodName, "print.exclude_object");
                } else {
                    isExcludeObject = false;
                }

                // Excluding an object needs an active job and a String objectName parameter; a
                // missing or non-String value is reported as no object selected.
                if (isExcludeObject) {
                    if (!printJob.active) {
                        return new BlockedState("仅打印中可以排除对象");
                    } else {
                        Object objectValue = ((MethodCommand) command).params.get("objectName");
                        String name;
                        if (objectValue instanceof String) {
                            name = (String) objectValue;
                        } else {
                            name = null;
                        }

                        if (name == null) {
                            return new BlockedState("未选择要排除的对象");
                        } else if (!MapUtils.isValidObjectName(name)) {
                            return new BlockedState("对象名称无效");
                        } else {
                            // The specific checks run only when exclusion data is available and
                            // the object list is non-empty and contains the name. Example: with
                            // objects A and B and B currently printing, a request for A is blocked
                            // because only the current object may be excluded, while a request for
                            // C falls through to the generic message below.
                            ExcludeObjectSnapshot excludeState = snapshot.excludeObject;
                            if (excludeState.available) {
                                List objects = excludeState.objects;
                                boolean empty;
                                // A null object list is treated the same as an empty one.
                                if (objects == null) {
                                    empty = true;
                                } else {
                                    empty = objects.isEmpty();
                                }

                                if (!empty) {
                                    boolean found = false;
                                    // Names match exactly and case-sensitively through
                                    // String.equals; the loop stops at the first hit.
                                    for (Iterator iterator = objects.iterator(); iterator.hasNext(); ) {
                                        PrintableObject it = (PrintableObject) iterator.next();
                                        if (it.name.equals(name)) {
                                            found = true;
                                            break;
                                        }
                                    }

                                    if (found) {
                                        if (!name.equals(excludeState.currentObject)) {
                                            return new BlockedState("只能排除当前正在打印的对象");
                                        } else if (excludeState.excludedNames.contains(name)) {
                                            return new BlockedState("对象已经被排除");
                                        } else {
                                            return AllowedDecision.INSTANCE;
                                        }
                                    }
                                }
                            }

                            // Reached when exclusion data is unavailable, the list is null or
                            // empty, or the name is not in it.
                            return new BlockedState("对象已不在当前打印中");
                        }
                    }
                } else {
                    // Manual extrusion and pressure advance may only target this extruder.
                    String activeExtruder = snapshot.activeExtruder;
                    boolean isManualMove;
                    if (isMethodCommand) {
                        isManualMove = Checks.safeEquals(((MethodCommand) command).methodName, "extruder.manual_move");
                    } else {
                        isManualMove = false;
                    }

                    if (isManualMove) {
                        // Manual extrusion is allowed only when the state text is not the printing
                        // value and the job is inactive or paused, so a paused job still permits
                        // it. Otherwise it falls to the in-print block at the end of this branch.
                        if (!Checks.safeEquals(snapshot.state, "打印中") && (!printJob.active || printJob.paused)) {
                            Map params = ((MethodCommand) command).params;
                            // The parameter keys must equal exactly these three; a missing or
                            // extra key blocks the command.
                            if (!Checks.safeEquals(params.keySet(), AppHelpers.setOf(new String[]{"extruder", "distanceMm", "speedMmPerSecond"}))) {
                                return new BlockedState("手动挤出参数无效");
                            }

                            Object extruderValue = params.get("extruder");
                            String extruder;
                            if (extruderValue instanceof String) {
                                extruder = (String) extruderValue;
                            } else {
                                extruder = null;
                            }

                            // The extruder checks run in order: value present, extruder field
                            // synced, name valid and equal to the active extruder, then the
                            // snapshot's extrusion availability flag. After that, the runtime
                            // state must exist and report canExtrude, which the message ties to
                            // nozzle temperature.
                            if (extruder == null) {
                                return new BlockedState("挤出机无效");
                            } else if (!fieldAvailability.hasExtruder) {
                                return new BlockedState("活动挤出机状态尚未同步");
                            } else if (!MapUtils.isValidExtruderName(extruder) || !extruder.equals(activeExtruder)) {
                                return new BlockedState("只能控制当前活动挤出机");
                            } else if (!snapshot.getObjectFlags(extruder).canExtrude) {
                                return new BlockedState("挤出机安全状态尚未同步");
                            }

                            ExtruderRuntimeState state = (ExtruderRuntimeState) snapshot.extruders.get(extruder);
                            if (state == null || !state.canExtrude) {
                                return new BlockedState("喷嘴温度未达到安全挤出条件");
                            }

                            Object distanceValue = params.get("distanceMm");
                            Number distanceNumber;
                            if (distanceValue instanceof Number) {
                                distanceNumber = (Number) distanceValue;
                            } else {
                                distanceNumber = null;
                            }
                            Double distance;
                            if (distanceNumber != null) {
                                distance = distanceNumber.doubleValue();
                            } else {
                                distance = null;
                            }

                            // Any Number type is widened to double. Distance must be finite,
                            // non-zero and at most 50 in magnitude, so both directions are
                            // allowed: -50 and 50 pass, while 0 and 50.1 fail.
                            if (distance == null
                                    || Double.isInfinite(distance) || Double.isNaN(distance)
                                    || Checks.equalsDouble(distance, 0.0)
                                    || Math.abs(distance) > 50.0) {
                                return new BlockedState("单次挤出距离必须在 -50 mm 到 50 mm 之间");
                            }

                            Object speedValue = params.get("speedMmPerSecond");
                            Number speedNumber;
                            if (speedValue instanceof Number) {
                                speedNumber = (Number) speedValue;
                            } else {
                                speedNumber = null;
                            }
                            Double speed;
                            if (speedNumber != null) {
                                speed = speedNumber.doubleValue();
                            } else {
                                speed = null;
                            }

                            // Speed must be finite and in (0, 10]: 10 passes, while 0 and 10.5
                            // fail; NaN is rejected explicitly.
                            if (speed == null
                                    || Double.isInfinite(speed) || Double.isNaN(speed)
                                    || speed <= 0.0 || speed > 10.0) {
                                return new BlockedState("挤出速度必须大于 0 且不超过 10 mm/s");
                            }

                            return AllowedDecision.INSTANCE;
                        }

                        return new BlockedState("打印进行中不能手动挤出");
                    } else {
                        boolean isPressureAdvance;
                        if (isMethodCommand) {
                            isPressureAdvance = Checks.safeEquals(((MethodCommand) command).methodName, "extruder.set_pressure_advance");
                        } else {
                            isPressureAdvance = false;
                        }

                        if (isPressureAdvance) {
                            // The parameter key set is compared as a whole against these two sets,
                            // so smoothTime is optional and any extra key blocks.
                            Set allowedKeySets = AppHelpers.setOf(new Set[]{
                                    AppHelpers.setOf(new String[]{"extruder", "advance"}),
                                    AppHelpers.setOf(new String[]{"extruder", "advance", "smoothTime"})
                            });
                            Map params = ((MethodCommand) command).params;
                            if (!allowedKeySets.contains(params.keySet())) {
                                return new BlockedState("压力提前参数无效");
                            }

                            Object extruderValue = params.get("extruder");
                            String extruder;
                            if (extruderValue instanceof String) {
                                extruder = (String) extruderValue;
                            } else {
                                extruder = null;
                            }

                            if (extruder == null) {
                                return new BlockedState("挤出机无效");
                            } else if (!fieldAvailability.hasExtruder) {
                                return new BlockedState("活动挤出机状态尚未同步");
                            } else if (!MapUtils.isValidExtruderName(extruder) || !extruder.equals(activeExtruder)) {
                                return new BlockedState("只能调整当前活动挤出机");
                            }

                            // The smoothTime availability flag is required only when the request
                            // includes that key.
                            ExtruderAvailability availability = snapshot.getObjectFlags(extruder);
                            if (!availability.pressureAdvance || params.containsKey("smoothTime") && !availability.smoothTime) {
                                return new BlockedState("挤出机调校状态尚未同步");
                            }

                            Object advanceValue = params.get("advance");
                            Number advanceNumber;
                            if (advanceValue instanceof Number) {
                                advanceNumber = (Number) advanceValue;
                            } else {
                                advanceNumber = null;
                            }
                            Double advance;
                            if (advanceNumber != null) {
                                advance = advanceNumber.doubleValue();
                            } else {
                                advance = null;
                            }

                            // advance must be finite and within [0, 1] inclusive; for example,
                            // 0.045 passes and 1.2 fails.
                            if (advance == null
                                    || Double.isInfinite(advance) || Double.isNaN(advance)
                                    || advance < 0.0 || advance > 1.0) {
                                return new BlockedState("压力提前范围为 0.000 到 1.000");
                            }

                            Object smoothTimeValue = params.get("smoothTime");
                            Number smoothTimeNumber;
                            if (smoothTimeValue instanceof Number) {
                                smoothTimeNumber = (Number) smoothTimeValue;
                            } else {
                                smoothTimeNumber = null;
                            }
                            if (smoothTimeNumber == null) {
                                return AllowedDecision.INSTANCE;
                            }

                            double smoothTime = smoothTimeNumber.doubleValue();
                            // A present smoothTime number must be finite and within [0, 0.2]
                            // seconds, so 0.2 passes and 0.25 fails.
                            if (!Double.isInfinite(smoothTime) && !Double.isNaN(smoothTime)
                                    && smoothTime >= 0.0 && smoothTime <= 0.2) {
                                return AllowedDecision.INSTANCE;
                            }

                            return new BlockedState("平滑时间范围为 0.00 到 0.20 秒");
                        } else {
                            // The motion lock is checked before motion sync, so during a print the
                            // lock message wins even if position data is also stale.
                            if (isMotionCommand(command) && PrintStateHelpers.isPrintingOrPaused(snapshot)) {
                                return new BlockedState("打印进行中已锁定运动操作");
                            }

                            // Outside a print, motion commands still need homed-axes data and a
                            // live position from the snapshot.
                            if (isMotionCommand(command) && (!fieldAvailability.hasHomedAxes || !snapshot.isPositionLive())) {
                                return new BlockedState("打印机运动状态尚未同步");
                            }

                            // Motion commands are already ruled out for printing or paused states,
                            // so only non-motion commands reach these in-print rules. Raw
                            // non-method commands are refused here, but outside a print they pass
                            // with no further checks.
                            if (PrintStateHelpers.isPrintingOrPaused(snapshot)) {
                                if (!isMethodCommand) {
                                    return new BlockedState("打印进行中不能执行原始 G-code");
                                }

                                MethodCommand methodCommand = (MethodCommand) command;
                                String name = methodCommand.methodName;
                                Map params = methodCommand.params;
                                // The test is written as !(x >= low), which also rejects NaN,
                                // since every comparison with NaN is false. Example: 300 passes,
                                // while 301 and 0.5 fail.
                                if (Checks.safeEquals(name, "motion.set_speed_factor")) {
                                    Object percentValue = params.get("percent");
                                    Number percentNumber;
                                    if (percentValue instanceof Number) {
                                        percentNumber = (Number) percentValue;
                                    } else {
                                        percentNumber = null;
                                    }
                                    Double percent;
                                    if (percentNumber != null) {
                                        percent = percentNumber.doubleValue();
                                    } else {
                                        percent = null;
                                    }

                                    if (percent == null || !(percent >= 1.0) || !(percent <= 300.0)) {
                                        return new BlockedState("速度倍速范围为 1% 到 300%");
                                    }
                                }

                                // Any method name outside printControlCommands is refused while
                                // printing or paused.
                                if (!printControlCommands.contains(name)) {
                                    return new BlockedState("打印进行中已锁定运动和维护操作");
                                }

                                if (Checks.safeEquals(name, "motion.set_extrude_factor")) {
                                    Object percentValue = params.get("percent");
                                    Number percentNumber;
                                    if (percentValue instanceof Number) {
                                        percentNumber = (Number) percentValue;
                                    } else {
                                        percentNumber = null;
                                    }
                                    Double factor;
                                    if (percentNumber != null) {
                                        factor = percentNumber.doubleValue();
                                    } else {
                                        factor = null;
                                    }

                                    // During a print the extrude factor, read from the same
                                    // percent key, is held to [50, 150]; outside a print this
                                    // validator checks no range for it.
                                    if (factor == null || !(factor >= 50.0) || !(factor <= 150.0)) {
                                        return new BlockedState("打印进行中的倍率范围为 50% 到 150%");
                                    }
                                }
                            }

                            // Outside a print, commands not handled above pass with no range
                            // checks here.
                            return AllowedDecision.INSTANCE;
                        }
                    }
                }
            }
        }
    }

    // 判断命令是否属于运动类操作。
    public static boolean isMotionCommand(PrinterCommand command) {
        // Tests whether the method name is in motionLockedCommands; non-method commands are tested
        // with a null name.
        Checks.checkNotNullParameter(command, "command");
        Iterable commands = (Iterable) motionLockedCommands;
        String methodName;
        if (command instanceof MethodCommand) {
            methodName = ((MethodCommand) command).methodName;
        } else {
            methodName = null;
        }

        return ListUtils.containsItem(commands, methodName);
    }
}
