/*
 * Turns ONVIF PTZ option responses into typed configuration. buildPtzConfig parses the timeout and
 * preset count, then asks findSpaceConfig for the first usable pan-tilt and zoom space and
 * hasSupportedSpace whether each axis is supported. All of these read Min/Max pairs through
 * parseRange. hasZeroZoomMin decides up front whether zoom is fixed, which turns zoom off in both
 * helpers. settings lists value paths with labels; isSettingApplicable filters them by their
 * group's current Mode, findNode resolves such paths in a response tree, and formatDouble renders
 * numbers.
 */
package app.core;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public abstract class PtzOptions {
   /**
    * Each spec gives a path, then a label; entries with a required value apply only while their
    * group's Mode equals it, and entries with null always apply.
    */
   public static final List<SettingSpec> settings = Lists.listOf(new SettingSpec[]{new SettingSpec("Brightness", 28, "亮度", null), new SettingSpec("Contrast", 28, "对比度", null), new SettingSpec("ColorSaturation", 28, "饱和度", null), new SettingSpec("Sharpness", 28, "锐度", null), new SettingSpec("Focus/AutoFocusMode", 28, "对焦模式", null), new SettingSpec("Focus/NearLimit", 28, "近端对焦限制", null), new SettingSpec("Focus/FarLimit", 28, "远端对焦限制", null), new SettingSpec("Exposure/Mode", 28, "曝光模式", null), new SettingSpec("Exposure/Priority", 12, "自动曝光优先", "AUTO"), new SettingSpec("Exposure/MinExposureTime", 12, "最短曝光时间（µs）", "AUTO"), new SettingSpec("Exposure/MaxExposureTime", 12, "最长曝光时间（µs）", "AUTO"), new SettingSpec("Exposure/MinGain", 12, "最小增益（dB）", "AUTO"), new SettingSpec("Exposure/MaxGain", 12, "最大增益（dB）", "AUTO"), new SettingSpec("Exposure/MinIris", 12, "最小光圈", "AUTO"), new SettingSpec("Exposure/MaxIris", 12, "最大光圈", "AUTO"), new SettingSpec("Exposure/ExposureTime", 12, "曝光时间（µs）", "MANUAL"), new SettingSpec("Exposure/Gain", 12, "增益（dB）", "MANUAL"), new SettingSpec("Exposure/Iris", 12, "光圈", "MANUAL"), new SettingSpec("WhiteBalance/Mode", 28, "白平衡模式", null), new SettingSpec("WhiteBalance/CrGain", 12, "红色增益", "MANUAL"), new SettingSpec("WhiteBalance/CbGain", 12, "蓝色增益", "MANUAL"), new SettingSpec("WideDynamicRange/Mode", 28, "宽动态", null), new SettingSpec("WideDynamicRange/Level", 12, "宽动态强度", "ON"), new SettingSpec("BacklightCompensation/Mode", 28, "背光补偿", null), new SettingSpec("BacklightCompensation/Level", 12, "背光补偿强度", "ON"), new SettingSpec("IrCutFilter", 28, "日夜滤光片", null)});

   // Walks the '/'-separated path through children in the ONVIF schema namespace.
   public static final SoapResponse findNode(SoapResponse node, String path) {
      Checks.checkNotNullParameter(path, "path");
      // A null node or a missing part makes every later step yield null, so the result is the node
      // at the full path or null; each step follows only the first matching child.
      for (String part : (List<String>) StringUtils.split(path, new char[]{'/'})) {
         SoapResponse next = null;
         if (node != null) {
            Iterable children = node.children;
            if (children != null) {
               for (Object child : children) {
                  SoapResponse candidate = (SoapResponse) child;
                  if (Checks.safeEquals(candidate.name, part) && Checks.safeEquals(candidate.namespace, "http://www.onvif.org/ver10/schema")) {
                     next = candidate;
                     break;
                  }
               }
            }
         }

         node = next;
      }

      return node;
   }

   public static final boolean hasZeroZoomMin(SoapResponse configuration) {
      Checks.checkNotNullParameter(configuration, "<this>");
      SoapResponse limits = configuration.child("ZoomLimits");
      SoapResponse range;
      SoapResponse xNode;
      FloatRange xRange;
      Double span;
      // True only when ZoomLimits/Range/XRange parses and its span equals zero; any missing node
      // or unparsable range leaves the span null instead of zero.
      if (limits != null && (range = limits.child("Range")) != null && (xNode = range.child("XRange")) != null && (xRange = parseRange(xNode)) != null) {
         span = xRange.span();
      } else {
         span = null;
      }

      return Checks.equalsDouble(span, 0.0D);
   }

   public static final String formatDouble(double value) {
      boolean finite;
      // Infinities and NaN fail this test and reach the exception below.
      if (Math.abs(value) <= Double.MAX_VALUE) {
         finite = true;
      } else {
         finite = false;
      }

      if (finite) {
         // Tiny magnitudes, negative zero included, print as "0.0"; e.g. 3e-12 gives "0.0" while
         // 2.5 gives "2.5".
         if (Math.abs(value) < 1.0E-10D) {
            value = 0.0D;
         }

         String text = Double.toString(value);
         Checks.requireNonNullNamed(text, "toString(...)");
         return text;
      } else {
         throw new IllegalArgumentException("Failed requirement.");
      }
   }

   public static final PtzConfig buildPtzConfig(SoapResponse options, SoapResponse node, SoapResponse defaultSpeed, SoapResponse configuration) {
      Checks.checkNotNullParameter(options, "options");
      Checks.checkNotNullParameter(node, "node");
      SoapResponse spaces = (SoapResponse) ListUtils.firstOrNull(options.childrenNamed("Spaces"));
      boolean zoomFixed;
      if (hasZeroZoomMin(configuration)) {
         zoomFixed = true;
      } else {
         zoomFixed = false;
      }

      SoapResponse timeoutNode = (SoapResponse) ListUtils.firstOrNull(options.childrenNamed("PTZTimeout"));
      Long timeout = null;
      Long min;
      if (timeoutNode != null) {
         min = parseDurationMillis(timeoutNode.childText("Min"));
      } else {
         min = null;
      }

      Long max;
      if (timeoutNode != null) {
         max = parseDurationMillis(timeoutNode.childText("Max"));
      } else {
         max = null;
      }

      // A timeout is used only when both bounds parse, min <= max, max is positive and min is at
      // most 2000 ms. The default 1000 ms is then clamped into [max(1, min), min(max, 2000)]; e.g.
      // Min PT0.5S with Max PT10S gives 1000, Min PT1.5S gives 1500, and Min PT0S with Max PT0.2S
      // gives 200. These guards keep the lower bound at or below the upper one.
      if (min != null && max != null && min <= max && max > 0L && min <= 2000L) {
         long lower = Math.max(1L, min.longValue());
         long upper = max;
         timeout = RangeUtils.coerceInLong(1000L, lower, upper > 2000L ? 2000L : upper);
      }

      // zoomFixed goes to both lookups but only suppresses the zoom side.
      SpaceConfig panTilt = findSpaceConfig(zoomFixed, timeout, defaultSpeed, spaces, true);
      SpaceConfig zoom = findSpaceConfig(zoomFixed, timeout, defaultSpeed, spaces, false);
      SoapResponse presetsNode = (SoapResponse) ListUtils.firstOrNull(node.childrenNamed("MaximumNumberOfPresets"));
      String text;
      String trimmed;
      Integer parsed;
      int presetCount;
      if (presetsNode != null && (text = presetsNode.text) != null && (trimmed = StringUtils.trim(text).toString()) != null && (parsed = kotlin.text.StringsKt.toIntOrNull(trimmed)) != null) {
         // Trimmed integer text is clamped to 0..1024; e.g. "2000" gives 1024 and "-3" gives 0,
         // while a missing node or non-integer text gives 0.
         presetCount = RangeUtils.coerceInInt(parsed, 0, 1024);
      } else {
         presetCount = 0;
      }

      boolean panTiltSupported = hasSupportedSpace(zoomFixed, spaces, node, true);
      boolean zoomSupported = hasSupportedSpace(zoomFixed, spaces, node, false);
      return new PtzConfig(panTilt, zoom, presetCount, panTiltSupported, zoomSupported);
   }

   public static final Long parseDurationMillis(String text) {
      Object result;
      try {
         // Expects ISO-8601 text such as "PT1S" (1000 ms); null, malformed text or a millisecond
         // overflow all throw here and end as null.
         result = Duration.parse(text).toMillis();
      } catch (Throwable e) {
         result = ResultKt.createFailure(e);
      }

      return (Long) (result instanceof kotlin.Result.Failure ? null : result);
   }

   // Picks the first usable continuous/relative/absolute space for pan-tilt or zoom.
   public static final SpaceConfig findSpaceConfig(boolean zoomFixed, Long timeout, SoapResponse defaultSpeed, SoapResponse spaces, boolean panTilt) {
      // Zoom gets no space when zoom is fixed; pan-tilt is always searched.
      if (panTilt || !zoomFixed) {
         int index = 0;
         for (Object entry : panTilt
                 ? Lists.listOf(new String[]{"ContinuousPanTiltVelocitySpace", "RelativePanTiltTranslationSpace", "AbsolutePanTiltPositionSpace"})
                 : Lists.listOf(new String[]{"ContinuousZoomVelocitySpace", "RelativeZoomTranslationSpace", "AbsoluteZoomPositionSpace"})) {
            int nextIndex = index + 1;
            if (index < 0) {
               Lists.throwIndexOverflow();
               throw null;
            }

            String spaceName = (String) entry;
            // The continuous kind (index 0) needs a parsed timeout, and the absolute kind (index
            // 2) needs a default speed with a PanTilt or Zoom child; a kind failing this is
            // skipped.
            if ((index != 0 || timeout != null) && (index != 2 || defaultSpeed != null && !defaultSpeed.childrenNamed(panTilt ? "PanTilt" : "Zoom").isEmpty())
                    && spaces != null) {
               Iterable children = spaces.children;
               if (children != null) {
                  SoapResponse space = null;
                  for (Object child : children) {
                     SoapResponse candidate = (SoapResponse) child;
                     // Only the first child with the wanted name is examined, and its URI must end
                     // in the generic suffix for its kind. If that child's ranges fail, the search
                     // moves to the next kind, not to another child of the same name.
                     if (Checks.safeEquals(candidate.name, spaceName) && kotlin.text.StringsKt.endsWith(candidate.childText("URI"),
                             index != 0 ? index != 1 ? "PositionGenericSpace" : "TranslationGenericSpace" : "VelocityGenericSpace", false)) {
                        space = candidate;
                        break;
                     }
                  }

                  ranges: {
                     if (space != null) {
                        SoapResponse xNode = space.child("XRange");
                        if (xNode != null) {
                           FloatRange xRange = parseRange(xNode);
                           if (xRange != null) {
                              FloatRange yRange;
                              if (panTilt) {
                                 SoapResponse yNode = space.child("YRange");
                                 if (yNode == null) {
                                    break ranges;
                                 }

                                 yRange = parseRange(yNode);
                                 if (yRange == null) {
                                    break ranges;
                                 }
                              } else {
                                 yRange = null;
                              }

                              // X needs a positive span and Y, when present, a nonzero span;
                              // continuous and relative spaces must also contain 0 on each axis,
                              // while absolute ones need not.
                              if (!(xRange.span() <= 0.0D)
                                      && !Checks.equalsDouble(yRange != null ? Double.valueOf(yRange.span()) : null, 0.0D)
                                      && (index == 2 || xRange.contains(0.0D) && (yRange == null || yRange.contains(0.0D)))) {
                                 SoapResponse speedSpace = null;
                                 for (Object child : children) {
                                    if (Checks.safeEquals(((SoapResponse) child).name, panTilt ? "PanTiltSpeedSpace" : "ZoomSpeedSpace")) {
                                       speedSpace = (SoapResponse) child;
                                       break;
                                    }
                                 }

                                 SpaceRange speed;
                                 if (speedSpace != null) {
                                    SoapResponse speedNode = speedSpace.child("XRange");
                                    if (speedNode != null) {
                                       FloatRange speedRange = parseRange(speedNode);
                                       if (speedRange != null) {
                                          // A speed range is kept only with a non-negative minimum
                                          // and positive span; otherwise the space is returned
                                          // without speed.
                                          if (!(speedRange.min >= 0.0D) || !(speedRange.span() > 0.0D)) {
                                             speedRange = null;
                                          }

                                          if (speedRange != null) {
                                             speed = new SpaceRange(speedSpace.childText("URI"), speedRange, null);
                                          } else {
                                             speed = null;
                                          }
                                       } else {
                                          speed = null;
                                       }
                                    } else {
                                       speed = null;
                                    }
                                 } else {
                                    speed = null;
                                 }

                                 // SpaceKind entries are taken by index, so their order must match
                                 // the three names above; only the continuous kind carries the
                                 // timeout.
                                 return new SpaceConfig((SpaceKind) SpaceKind.entries.get(index), new SpaceRange(space.childText("URI"), xRange, yRange),
                                         index == 0 ? timeout : null, speed);
                              }
                           }
                        }
                     }
                  }
               }
            }

            index = nextIndex;
         }
      }

      return null;
   }

   public static final boolean hasSupportedSpace(boolean zoomFixed, SoapResponse spaces, SoapResponse node, boolean panTilt) {
      if (panTilt || !zoomFixed) {
         Set names = panTilt
                 ? kotlin.collections.SetsKt.setOf(new String[]{"ContinuousPanTiltVelocitySpace", "RelativePanTiltTranslationSpace", "AbsolutePanTiltPositionSpace"})
                 : kotlin.collections.SetsKt.setOf(new String[]{"ContinuousZoomVelocitySpace", "RelativeZoomTranslationSpace", "AbsoluteZoomPositionSpace"});
         List available;
         if (spaces != null) {
            available = spaces.children;
         } else {
            available = null;
         }

         if (available == null) {
            available = EmptyEntries.INSTANCE;
         }

         // Children of every SupportedPTZSpaces node are appended to the spaces' own children
         // before filtering by the names above.
         List supported = node.childrenNamed("SupportedPTZSpaces");
         ArrayList nested = new ArrayList<>();
         for (SoapResponse entry : (ArrayList<SoapResponse>) supported) {
            CollectionHelper.addAllTo(nested, entry.children);
         }

         ArrayList combined = ListUtils.plus(available, nested);
         ArrayList matching = new ArrayList<>();
         for (Object entry : combined) {
            if (names.contains(((SoapResponse) entry).name)) {
               matching.add(entry);
            }
         }

         // With no matching entries the axis counts as supported.
         if (!matching.isEmpty()) {
            if (matching.isEmpty()) {
               return false;
            }

            for (SoapResponse entry : (ArrayList<SoapResponse>) matching) {
               SoapResponse xNode = entry.child("XRange");
               FloatRange xRange;
               if (xNode != null) {
                  xRange = parseRange(xNode);
               } else {
                  xRange = null;
               }

               SoapResponse yNode;
               FloatRange yRange;
               if (panTilt && (yNode = entry.child("YRange")) != null) {
                  yRange = parseRange(yNode);
               } else {
                  yRange = null;
               }

               // An entry is skipped only when its X range parsed with non-positive span and, for
               // pan-tilt, its Y range also parsed with non-positive span; a missing range counts
               // as support. E.g. a lone zoom space with Min 0 and Max 0 gives false.
               if (xRange != null && !(xRange.span() > 0.0D) && (!panTilt || yRange != null && !(yRange.span() > 0.0D))) {
                  continue;
               }

               return true;
            }

            return false;
         }

         return true;
      } else {
         return false;
      }
   }

   public static final FloatRange parseRange(SoapResponse node) {
      Checks.checkNotNullParameter(node, "<this>");
      Double min = kotlin.text.StringsKt.toDoubleOrNull(node.childText("Min"));
      if (min != null) {
         double minValue = min;
         Double max = kotlin.text.StringsKt.toDoubleOrNull(node.childText("Max"));
         if (max != null) {
            double maxValue = max;
            // Both bounds must be finite with min <= max; e.g. Min 1.0 with Max 0.5, a NaN or a
            // missing Min all give null.
            if (Math.abs(minValue) <= Double.MAX_VALUE && Math.abs(maxValue) <= Double.MAX_VALUE && minValue <= maxValue) {
               return new FloatRange(minValue, maxValue);
            }
         }
      }

      return null;
   }

   // A setting with a required mode only applies when its group's "/Mode" value matches.
   public static final boolean isSettingApplicable(SettingSpec spec, LinkedHashMap values) {
      Checks.checkNotNullParameter(spec, "<this>");
      String required = spec.requiredValue;
      // The group is the text before the first '/'; e.g. "Exposure/Gain" looks up "Exposure/Mode"
      // and applies only when that equals "MANUAL".
      return required == null || Checks.safeEquals(values.get(StringUtils.substringBefore(spec.name, '/').concat("/Mode")), required);
   }
}
