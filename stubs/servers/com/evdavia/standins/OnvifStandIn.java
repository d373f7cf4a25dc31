// Stands in for an ONVIF camera: SOAP device, media (v1/v2), imaging and PTZ services, WS-UsernameToken auth, snapshot and WS-Discovery answer.
package com.evdavia.standins;

import java.io.ByteArrayInputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import javax.xml.parsers.DocumentBuilderFactory;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * ONVIF camera stand-in. The device service is at getBaseUrl() + "/onvif/device_service" (the
 * address the app is given for the camera); GetServices/GetCapabilities point at
 * /onvif/media_service, /onvif/media2_service, /onvif/imaging_service and /onvif/ptz_service. The
 * SOAP body is parsed and answered from the camera state (imaging settings, PTZ position and
 * presets, a moving state that Stop ends). Every call but GetSystemDateAndTime needs a
 * WS-UsernameToken whose digest is Base64(SHA-1(nonce + created + password)); without one the
 * answer is HTTP 401 without a digest challenge, so the client falls back to WS-Security.
 * GetSnapshotUri points at /snapshot.png (a real PNG); the stream URI is rtsp://127.0.0.1:PORT/stream1.
 */
public final class OnvifStandIn extends StandInServer {
    private final String username, password;
    private final Map<String, Double> imaging = new LinkedHashMap<>();
    private String focusMode = "AUTO", exposureMode = "AUTO", whiteBalanceMode = "AUTO";
    private double pan, tilt, zoom, focusPosition;
    private boolean moving;
    private final Map<String, double[]> presets = new LinkedHashMap<>();
    private DatagramSocket discovery;
    private Thread discoveryThread;

    public OnvifStandIn(String username, String password) {
        super(false);
        this.username = username;
        this.password = password;
        imaging.put("Brightness", 50.0);
        imaging.put("ColorSaturation", 50.0);
        imaging.put("Contrast", 50.0);
        imaging.put("Sharpness", 50.0);
        presets.put("1", new double[] {0, 0, 0});
    }

    @Override
    public synchronized OnvifStandIn start() throws java.io.IOException {
        super.start();
        return this;
    }

    @Override
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    public String getDeviceServiceUrl() {
        return getBaseUrl() + "/onvif/device_service";
    }

    public synchronized double[] ptzPosition() {
        return new double[] {pan, tilt, zoom};
    }

    public synchronized Map<String, Double> imagingSettings() {
        return new LinkedHashMap<>(imaging);
    }

    public synchronized java.util.Set<String> presetTokens() {
        return new java.util.LinkedHashSet<>(presets.keySet());
    }

    public synchronized double focusPosition() {
        return focusPosition;
    }

    @Override
    public void close() throws java.io.IOException {
        if (discovery != null) discovery.close();
        super.close();
    }

    @Override
    protected synchronized MockResponse handle(RecordedRequest request) throws Exception {
        String path = path(request);
        if (path.equals("/snapshot.png")) {
            return new MockResponse().setHeader("Content-Type", "image/png")
                    .setBody(new Buffer().write(StandInPrinter.png(64, 48, (int) (pan * 100 + tilt * 10))));
        }
        if (!path.startsWith("/onvif/")) return error(404, "not found");
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        f.setExpandEntityReferences(false);
        f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        Document doc = f.newDocumentBuilder().parse(new ByteArrayInputStream(request.getBody().clone().readByteArray()));
        Element body = first(doc.getDocumentElement(), "Body");
        Element call = body == null ? null : firstElement(body);
        if (call == null) return fault(400, "s:Sender", "ter:InvalidArgVal", "No SOAP body");
        String action = call.getLocalName();
        if (!action.equals("GetSystemDateAndTime") && !authorized(doc)) {
            return new MockResponse().setResponseCode(401).setHeader("Content-Type", "application/soap+xml; charset=utf-8")
                    .setBody(envelope("<s:Fault><s:Code><s:Value>s:Sender</s:Value><s:Subcode><s:Value>ter:NotAuthorized</s:Value></s:Subcode></s:Code>"
                            + "<s:Reason><s:Text xml:lang=\"en\">Sender not Authorized</s:Text></s:Reason></s:Fault>"));
        }
        String ns = call.getNamespaceURI() == null ? "" : call.getNamespaceURI();
        String answer = answer(path, ns, action, call);
        if (answer == null) return fault(400, "s:Receiver", "ter:ActionNotSupported", "Action " + action + " is not supported");
        return new MockResponse().setHeader("Content-Type", "application/soap+xml; charset=utf-8").setBody(envelope(answer));
    }

    private boolean authorized(Document doc) throws Exception {
        Element token = first(doc.getDocumentElement(), "UsernameToken");
        if (token == null) return false;
        String user = text(token, "Username"), digest = text(token, "Password"), nonce = text(token, "Nonce"), created = text(token, "Created");
        if (!username.equals(user) || digest.isEmpty() || nonce.isEmpty() || created.isEmpty()) return false;
        Instant when = Instant.parse(created);
        if (Math.abs(when.toEpochMilli() - System.currentTimeMillis()) > 300_000) return false;
        MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
        sha1.update(Base64.getDecoder().decode(nonce));
        sha1.update(created.getBytes(StandardCharsets.UTF_8));
        sha1.update(password.getBytes(StandardCharsets.UTF_8));
        return Base64.getEncoder().encodeToString(sha1.digest()).equals(digest);
    }

    private String answer(String path, String ns, String action, Element call) {
        String base = getBaseUrl();
        String dev = "http://www.onvif.org/ver10/device/wsdl", media = "http://www.onvif.org/ver10/media/wsdl",
                media2 = "http://www.onvif.org/ver20/media/wsdl", img = "http://www.onvif.org/ver20/imaging/wsdl",
                ptz = "http://www.onvif.org/ver20/ptz/wsdl";
        switch (action) {
            case "GetSystemDateAndTime": {
                ZonedDateTime t = ZonedDateTime.now(ZoneOffset.UTC);
                return "<tds:GetSystemDateAndTimeResponse xmlns:tds=\"" + dev + "\"><tds:SystemDateAndTime><tt:DateTimeType>NTP</tt:DateTimeType>"
                        + "<tt:DaylightSavings>false</tt:DaylightSavings><tt:TimeZone><tt:TZ>UTC</tt:TZ></tt:TimeZone><tt:UTCDateTime>"
                        + "<tt:Time><tt:Hour>" + t.getHour() + "</tt:Hour><tt:Minute>" + t.getMinute() + "</tt:Minute><tt:Second>" + t.getSecond() + "</tt:Second></tt:Time>"
                        + "<tt:Date><tt:Year>" + t.getYear() + "</tt:Year><tt:Month>" + t.getMonthValue() + "</tt:Month><tt:Day>" + t.getDayOfMonth() + "</tt:Day></tt:Date>"
                        + "</tt:UTCDateTime></tds:SystemDateAndTime></tds:GetSystemDateAndTimeResponse>";
            }
            case "GetDeviceInformation":
                return "<tds:GetDeviceInformationResponse xmlns:tds=\"" + dev + "\"><tds:Manufacturer>StandIn</tds:Manufacturer><tds:Model>PTZ-1</tds:Model>"
                        + "<tds:FirmwareVersion>1.0</tds:FirmwareVersion><tds:SerialNumber>SN0001</tds:SerialNumber><tds:HardwareId>1</tds:HardwareId></tds:GetDeviceInformationResponse>";
            case "GetServices": {
                StringBuilder sb = new StringBuilder("<tds:GetServicesResponse xmlns:tds=\"" + dev + "\">");
                String[][] services = {{dev, "/onvif/device_service"}, {media, "/onvif/media_service"}, {media2, "/onvif/media2_service"},
                        {img, "/onvif/imaging_service"}, {ptz, "/onvif/ptz_service"}};
                for (String[] s : services) {
                    sb.append("<tds:Service><tds:Namespace>").append(s[0]).append("</tds:Namespace><tds:XAddr>").append(base).append(s[1])
                            .append("</tds:XAddr><tds:Version><tt:Major>2</tt:Major><tt:Minor>60</tt:Minor></tds:Version></tds:Service>");
                }
                return sb.append("</tds:GetServicesResponse>").toString();
            }
            case "GetCapabilities": {
                String category = text(call, "Category");
                StringBuilder sb = new StringBuilder("<tds:GetCapabilitiesResponse xmlns:tds=\"" + dev + "\"><tds:Capabilities>");
                boolean all = category.isEmpty() || category.equals("All");
                if (all || category.equals("Device")) sb.append("<tt:Device><tt:XAddr>").append(base).append("/onvif/device_service</tt:XAddr></tt:Device>");
                if (all || category.equals("Imaging")) sb.append("<tt:Imaging><tt:XAddr>").append(base).append("/onvif/imaging_service</tt:XAddr></tt:Imaging>");
                if (all || category.equals("Media")) sb.append("<tt:Media><tt:XAddr>").append(base).append("/onvif/media_service</tt:XAddr>"
                        + "<tt:StreamingCapabilities><tt:RTP_RTSP_TCP>true</tt:RTP_RTSP_TCP></tt:StreamingCapabilities></tt:Media>");
                if (all || category.equals("PTZ")) sb.append("<tt:PTZ><tt:XAddr>").append(base).append("/onvif/ptz_service</tt:XAddr></tt:PTZ>");
                return sb.append("</tds:Capabilities></tds:GetCapabilitiesResponse>").toString();
            }
            case "GetProfiles":
                return profiles(ns.equals(media2) ? media2 : media, ns.equals(media2));
            case "GetStreamUri":
            case "GetSnapshotUri": {
                String token = text(call, "ProfileToken");
                if (!token.equals("profile_1") && !token.equals("profile_2")) return null;
                String uri = action.equals("GetSnapshotUri") ? base + "/snapshot.png"
                        : "rtsp://127.0.0.1:" + getPort() + "/stream" + token.substring(token.length() - 1);
                String prefix = ns.equals(media2) ? "tr2" : "trt";
                if (ns.equals(media2)) {
                    return "<tr2:" + action + "Response xmlns:tr2=\"" + media2 + "\"><tr2:Uri>" + uri + "</tr2:Uri></tr2:" + action + "Response>";
                }
                return "<" + prefix + ":" + action + "Response xmlns:" + prefix + "=\"" + media + "\"><" + prefix + ":MediaUri><tt:Uri>" + uri
                        + "</tt:Uri><tt:InvalidAfterConnect>false</tt:InvalidAfterConnect><tt:InvalidAfterReboot>false</tt:InvalidAfterReboot>"
                        + "<tt:Timeout>PT0S</tt:Timeout></" + prefix + ":MediaUri></" + prefix + ":" + action + "Response>";
            }
            case "GetImagingSettings":
                return "<timg:GetImagingSettingsResponse xmlns:timg=\"" + img + "\"><timg:ImagingSettings>" + imagingXml() + "</timg:ImagingSettings></timg:GetImagingSettingsResponse>";
            case "SetImagingSettings": {
                Element settings = first(call, "ImagingSettings");
                if (settings == null) return null;
                for (String k : imaging.keySet().toArray(new String[0])) {
                    Element e = direct(settings, k);
                    if (e != null) {
                        double v = Double.parseDouble(e.getTextContent().trim());
                        // A value outside 0 to 100 gives an ActionNotSupported fault in this stub,
                        // whereas an ONVIF imaging service reports invalid settings with an
                        // InvalidArgVal fault (subcode SettingsInvalid).
                        if (v < 0 || v > 100) return null;
                        imaging.put(k, v);
                    }
                }
                Element focus = direct(settings, "Focus");
                if (focus != null && !text(focus, "AutoFocusMode").isEmpty()) focusMode = text(focus, "AutoFocusMode");
                Element exposure = direct(settings, "Exposure");
                if (exposure != null && !text(exposure, "Mode").isEmpty()) exposureMode = text(exposure, "Mode");
                Element wb = direct(settings, "WhiteBalance");
                if (wb != null && !text(wb, "Mode").isEmpty()) whiteBalanceMode = text(wb, "Mode");
                return "<timg:SetImagingSettingsResponse xmlns:timg=\"" + img + "\"/>";
            }
            case "GetOptions":
                if (!ns.equals(img)) return null;
                return "<timg:GetOptionsResponse xmlns:timg=\"" + img + "\"><timg:ImagingOptions>"
                        + range("Brightness", 0, 100) + range("ColorSaturation", 0, 100) + range("Contrast", 0, 100) + range("Sharpness", 0, 100)
                        + "<tt:Focus><tt:AutoFocusModes>AUTO</tt:AutoFocusModes><tt:AutoFocusModes>MANUAL</tt:AutoFocusModes>"
                        + "<tt:DefaultSpeed><tt:Min>0</tt:Min><tt:Max>1</tt:Max></tt:DefaultSpeed><tt:NearLimit><tt:Min>0</tt:Min><tt:Max>1</tt:Max></tt:NearLimit>"
                        + "<tt:FarLimit><tt:Min>0</tt:Min><tt:Max>1</tt:Max></tt:FarLimit></tt:Focus>"
                        + "<tt:Exposure><tt:Mode>AUTO</tt:Mode><tt:Mode>MANUAL</tt:Mode>" + range("MinExposureTime", 10, 40000) + range("MaxExposureTime", 10, 40000)
                        + range("ExposureTime", 10, 40000) + range("Gain", 0, 100) + "</tt:Exposure>"
                        + "<tt:WhiteBalance><tt:Mode>AUTO</tt:Mode><tt:Mode>MANUAL</tt:Mode>" + range("YrGain", 0, 255) + range("YbGain", 0, 255) + "</tt:WhiteBalance>"
                        + "</timg:ImagingOptions></timg:GetOptionsResponse>";
            case "GetMoveOptions":
                return "<timg:GetMoveOptionsResponse xmlns:timg=\"" + img + "\"><timg:MoveOptions>"
                        + "<tt:Absolute><tt:Position><tt:Min>0</tt:Min><tt:Max>1</tt:Max></tt:Position><tt:Speed><tt:Min>0</tt:Min><tt:Max>1</tt:Max></tt:Speed></tt:Absolute>"
                        + "<tt:Relative><tt:Distance><tt:Min>-1</tt:Min><tt:Max>1</tt:Max></tt:Distance><tt:Speed><tt:Min>0</tt:Min><tt:Max>1</tt:Max></tt:Speed></tt:Relative>"
                        + "<tt:Continuous><tt:Speed><tt:Min>-1</tt:Min><tt:Max>1</tt:Max></tt:Speed></tt:Continuous></timg:MoveOptions></timg:GetMoveOptionsResponse>";
            case "Move":
                if (ns.equals(img)) {
                    Element focus = first(call, "Focus");
                    if (focus != null) {
                        Element abs = direct(focus, "Absolute"), rel = direct(focus, "Relative");
                        if (abs != null) focusPosition = clamp(Double.parseDouble(text(abs, "Position")), 0, 1);
                        if (rel != null) focusPosition = clamp(focusPosition + Double.parseDouble(text(rel, "Distance")), 0, 1);
                        focusMode = "MANUAL";
                    }
                    return "<timg:MoveResponse xmlns:timg=\"" + img + "\"/>";
                }
                return null;
            case "GetStatus":
                if (ns.equals(img)) {
                    return "<timg:GetStatusResponse xmlns:timg=\"" + img + "\"><timg:Status><tt:FocusStatus20><tt:Position>" + focusPosition
                            + "</tt:Position><tt:MoveStatus>IDLE</tt:MoveStatus></tt:FocusStatus20></timg:Status></timg:GetStatusResponse>";
                }
                return "<tptz:GetStatusResponse xmlns:tptz=\"" + ptz + "\"><tptz:PTZStatus>" + positionXml("tt:Position")
                        + "<tt:MoveStatus><tt:PanTilt>" + (moving ? "MOVING" : "IDLE") + "</tt:PanTilt><tt:Zoom>" + (moving ? "MOVING" : "IDLE")
                        + "</tt:Zoom></tt:MoveStatus><tt:UtcTime>" + Instant.now() + "</tt:UtcTime></tptz:PTZStatus></tptz:GetStatusResponse>";
            case "Stop":
                // Stop ignores its ProfileToken and its PanTilt/Zoom flags and clears the one
                // moving flag for both axes. This happens whether the imaging or the PTZ service
                // was called.
                moving = false;
                return ns.equals(img) ? "<timg:StopResponse xmlns:timg=\"" + img + "\"/>" : "<tptz:StopResponse xmlns:tptz=\"" + ptz + "\"/>";
            case "GetNodes":
            case "GetNode":
                if (action.equals("GetNode") && !text(call, "NodeToken").equals("ptz_node")) return null;
                String node = "<tptz:PTZNode token=\"ptz_node\" FixedHomePosition=\"false\"><tt:Name>PTZ</tt:Name><tt:SupportedPTZSpaces>" + spacesXml()
                        + "</tt:SupportedPTZSpaces><tt:MaximumNumberOfPresets>16</tt:MaximumNumberOfPresets><tt:HomeSupported>true</tt:HomeSupported></tptz:PTZNode>";
                return action.equals("GetNode")
                        ? "<tptz:GetNodeResponse xmlns:tptz=\"" + ptz + "\">" + node.replace("tptz:PTZNode", "tptz:PTZNode") + "</tptz:GetNodeResponse>"
                        : "<tptz:GetNodesResponse xmlns:tptz=\"" + ptz + "\">" + node + "</tptz:GetNodesResponse>";
            case "GetConfigurations":
                return "<tptz:GetConfigurationsResponse xmlns:tptz=\"" + ptz + "\">" + ptzConfiguration("tptz:PTZConfiguration") + "</tptz:GetConfigurationsResponse>";
            case "GetConfigurationOptions":
                if (!ns.equals(ptz)) return null;
                return "<tptz:GetConfigurationOptionsResponse xmlns:tptz=\"" + ptz + "\"><tptz:PTZConfigurationOptions><tt:Spaces>" + spacesXml()
                        + "</tt:Spaces><tt:PTZTimeout><tt:Min>PT1S</tt:Min><tt:Max>PT60S</tt:Max></tt:PTZTimeout></tptz:PTZConfigurationOptions></tptz:GetConfigurationOptionsResponse>";
            case "ContinuousMove": {
                Element v = first(call, "Velocity");
                double[] pt = vector(v, "PanTilt");
                double z = zoomOf(v);
                // continuous motion is applied as one bounded step (a tenth of the velocity)
                pan = clamp(pan + pt[0] * 0.1, -1, 1);
                tilt = clamp(tilt + pt[1] * 0.1, -1, 1);
                zoom = clamp(zoom + z * 0.1, 0, 1);
                // The moving flag stays set until Stop, but the position does not change after
                // this one step. A real ONVIF camera keeps moving until Stop or the request's
                // Timeout, and the stub ignores that Timeout.
                moving = pt[0] != 0 || pt[1] != 0 || z != 0;
                return "<tptz:ContinuousMoveResponse xmlns:tptz=\"" + ptz + "\"/>";
            }
            // RelativeMove ignores Speed and ProfileToken and jumps to the new position at once,
            // so GetStatus never reports MOVING for it. A real camera travels over time.
            case "RelativeMove": {
                Element t = first(call, "Translation");
                double[] pt = vector(t, "PanTilt");
                pan = clamp(pan + pt[0], -1, 1);
                tilt = clamp(tilt + pt[1], -1, 1);
                zoom = clamp(zoom + zoomOf(t), 0, 1);
                return "<tptz:RelativeMoveResponse xmlns:tptz=\"" + ptz + "\"/>";
            }
            // AbsoluteMove ignores Speed and ProfileToken, and any profile token is accepted here.
            // An ONVIF PTZ service rejects an unknown profile with a NoProfile fault and moves
            // over time rather than jumping.
            case "AbsoluteMove": {
                Element p = first(call, "Position");
                double[] pt = vector(p, "PanTilt");
                if (direct(p, "PanTilt") != null) {
                    pan = clamp(pt[0], -1, 1);
                    tilt = clamp(pt[1], -1, 1);
                }
                if (direct(p, "Zoom") != null) zoom = clamp(zoomOf(p), 0, 1);
                return "<tptz:AbsoluteMoveResponse xmlns:tptz=\"" + ptz + "\"/>";
            }
            case "GetPresets": {
                StringBuilder sb = new StringBuilder("<tptz:GetPresetsResponse xmlns:tptz=\"" + ptz + "\">");
                for (Map.Entry<String, double[]> e : presets.entrySet()) {
                    double[] v = e.getValue();
                    sb.append("<tptz:Preset token=\"").append(e.getKey()).append("\"><tt:Name>Preset ").append(e.getKey())
                            .append("</tt:Name><tt:PTZPosition><tt:PanTilt x=\"").append(v[0]).append("\" y=\"").append(v[1])
                            .append("\"/><tt:Zoom x=\"").append(v[2]).append("\"/></tt:PTZPosition></tptz:Preset>");
                }
                return sb.append("</tptz:GetPresetsResponse>").toString();
            }
            case "SetPreset": {
                String token = text(call, "PresetToken");
                if (token.isEmpty()) token = String.valueOf(presets.size() + 1);
                // No preset limit is enforced even though the node advertises
                // MaximumNumberOfPresets 16. An ONVIF PTZ service would answer a TooManyPresets
                // fault once the limit is reached.
                presets.put(token, new double[] {pan, tilt, zoom});
                return "<tptz:SetPresetResponse xmlns:tptz=\"" + ptz + "\"><tptz:PresetToken>" + token + "</tptz:PresetToken></tptz:SetPresetResponse>";
            }
            case "GotoPreset": {
                double[] v = presets.get(text(call, "PresetToken"));
                // An unknown preset token gives an ActionNotSupported fault here, whereas ONVIF
                // specifies an InvalidArgVal fault with subcode NoToken. RemovePreset below
                // behaves the same way.
                if (v == null) return null;
                pan = v[0];
                tilt = v[1];
                zoom = v[2];
                return "<tptz:GotoPresetResponse xmlns:tptz=\"" + ptz + "\"/>";
            }
            case "RemovePreset":
                return presets.remove(text(call, "PresetToken")) == null ? null : "<tptz:RemovePresetResponse xmlns:tptz=\"" + ptz + "\"/>";
            case "GotoHomePosition":
                pan = 0;
                tilt = 0;
                zoom = 0;
                return "<tptz:GotoHomePositionResponse xmlns:tptz=\"" + ptz + "\"/>";
            default:
                return null;
        }
    }

    private String profiles(String ns, boolean v2) {
        String p = v2 ? "tr2" : "trt";
        StringBuilder sb = new StringBuilder("<" + p + ":GetProfilesResponse xmlns:" + p + "=\"" + ns + "\">");
        int[][] sizes = {{1920, 1080}, {640, 360}};
        for (int i = 0; i < 2; i++) {
            String token = "profile_" + (i + 1);
            sb.append("<").append(p).append(":Profiles token=\"").append(token).append("\" fixed=\"true\"><tt:Name>").append(i == 0 ? "MainStream" : "SubStream").append("</tt:Name>");
            if (v2) sb.append("<tr2:Configurations>");
            sb.append(v2 ? "<tr2:VideoSource token=\"vsc_1\">" : "<tt:VideoSourceConfiguration token=\"vsc_1\">").append("<tt:Name>vsc1</tt:Name><tt:UseCount>2</tt:UseCount>"
                    + "<tt:SourceToken>vs1</tt:SourceToken><tt:Bounds x=\"0\" y=\"0\" width=\"1920\" height=\"1080\"/>").append(v2 ? "</tr2:VideoSource>" : "</tt:VideoSourceConfiguration>");
            String video = "VideoEncoderConfiguration";
            sb.append(v2 ? "<tr2:VideoEncoder token=\"venc_" + (i + 1) + "\">" : "<tt:" + video + " token=\"venc_" + (i + 1) + "\">")
                    .append("<tt:Name>venc").append(i + 1).append("</tt:Name><tt:Encoding>H264</tt:Encoding><tt:Resolution><tt:Width>").append(sizes[i][0])
                    .append("</tt:Width><tt:Height>").append(sizes[i][1]).append("</tt:Height></tt:Resolution>")
                    .append(v2 ? "</tr2:VideoEncoder>" : "</tt:" + video + ">");
            sb.append(v2 ? "<tr2:PTZ token=\"ptz_config\">" : "<tt:PTZConfiguration token=\"ptz_config\">")
                    .append("<tt:Name>PTZ</tt:Name><tt:NodeToken>ptz_node</tt:NodeToken>")
                    .append(v2 ? "</tr2:PTZ>" : "</tt:PTZConfiguration>");
            if (v2) sb.append("</tr2:Configurations>");
            sb.append("</").append(p).append(":Profiles>");
        }
        return sb.append("</").append(p).append(":GetProfilesResponse>").toString();
    }

    private String ptzConfiguration(String tag) {
        return "<" + tag + " token=\"ptz_config\"><tt:Name>PTZ</tt:Name><tt:NodeToken>ptz_node</tt:NodeToken>"
                + "<tt:DefaultPTZSpeed><tt:PanTilt x=\"0.5\" y=\"0.5\"/><tt:Zoom x=\"0.5\"/></tt:DefaultPTZSpeed><tt:DefaultPTZTimeout>PT5S</tt:DefaultPTZTimeout></" + tag + ">";
    }

    private static String spacesXml() {
        String pt = "<tt:XRange><tt:Min>-1</tt:Min><tt:Max>1</tt:Max></tt:XRange><tt:YRange><tt:Min>-1</tt:Min><tt:Max>1</tt:Max></tt:YRange>";
        String z = "<tt:XRange><tt:Min>0</tt:Min><tt:Max>1</tt:Max></tt:XRange>";
        return "<tt:AbsolutePanTiltPositionSpace><tt:URI>http://www.onvif.org/ver10/tptz/PanTiltSpaces/PositionGenericSpace</tt:URI>" + pt + "</tt:AbsolutePanTiltPositionSpace>"
                + "<tt:AbsoluteZoomPositionSpace><tt:URI>http://www.onvif.org/ver10/tptz/ZoomSpaces/PositionGenericSpace</tt:URI>" + z + "</tt:AbsoluteZoomPositionSpace>"
                + "<tt:RelativePanTiltTranslationSpace><tt:URI>http://www.onvif.org/ver10/tptz/PanTiltSpaces/TranslationGenericSpace</tt:URI>" + pt + "</tt:RelativePanTiltTranslationSpace>"
                + "<tt:RelativeZoomTranslationSpace><tt:URI>http://www.onvif.org/ver10/tptz/ZoomSpaces/TranslationGenericSpace</tt:URI><tt:XRange><tt:Min>-1</tt:Min><tt:Max>1</tt:Max></tt:XRange></tt:RelativeZoomTranslationSpace>"
                + "<tt:ContinuousPanTiltVelocitySpace><tt:URI>http://www.onvif.org/ver10/tptz/PanTiltSpaces/VelocityGenericSpace</tt:URI>" + pt + "</tt:ContinuousPanTiltVelocitySpace>"
                + "<tt:ContinuousZoomVelocitySpace><tt:URI>http://www.onvif.org/ver10/tptz/ZoomSpaces/VelocityGenericSpace</tt:URI><tt:XRange><tt:Min>-1</tt:Min><tt:Max>1</tt:Max></tt:XRange></tt:ContinuousZoomVelocitySpace>"
                + "<tt:PanTiltSpeedSpace><tt:URI>http://www.onvif.org/ver10/tptz/PanTiltSpaces/GenericSpeedSpace</tt:URI><tt:XRange><tt:Min>0</tt:Min><tt:Max>1</tt:Max></tt:XRange></tt:PanTiltSpeedSpace>"
                + "<tt:ZoomSpeedSpace><tt:URI>http://www.onvif.org/ver10/tptz/ZoomSpaces/ZoomGenericSpeedSpace</tt:URI><tt:XRange><tt:Min>0</tt:Min><tt:Max>1</tt:Max></tt:XRange></tt:ZoomSpeedSpace>";
    }

    private String positionXml(String tag) {
        return "<" + tag + "><tt:PanTilt x=\"" + pan + "\" y=\"" + tilt + "\" space=\"http://www.onvif.org/ver10/tptz/PanTiltSpaces/PositionGenericSpace\"/>"
                + "<tt:Zoom x=\"" + zoom + "\" space=\"http://www.onvif.org/ver10/tptz/ZoomSpaces/PositionGenericSpace\"/></" + tag + ">";
    }

    private String imagingXml() {
        StringBuilder sb = new StringBuilder();
        sb.append("<tt:BacklightCompensation><tt:Mode>OFF</tt:Mode><tt:Level>0</tt:Level></tt:BacklightCompensation>");
        for (Map.Entry<String, Double> e : imaging.entrySet()) {
            sb.append("<tt:").append(e.getKey()).append(">").append(e.getValue()).append("</tt:").append(e.getKey()).append(">");
        }
        sb.append("<tt:Exposure><tt:Mode>").append(exposureMode).append("</tt:Mode><tt:Priority>FrameRate</tt:Priority>"
                + "<tt:MinExposureTime>10</tt:MinExposureTime><tt:MaxExposureTime>40000</tt:MaxExposureTime><tt:ExposureTime>10000</tt:ExposureTime>"
                + "<tt:MinGain>0</tt:MinGain><tt:MaxGain>100</tt:MaxGain><tt:Gain>50</tt:Gain></tt:Exposure>");
        sb.append("<tt:Focus><tt:AutoFocusMode>").append(focusMode).append("</tt:AutoFocusMode><tt:DefaultSpeed>0.5</tt:DefaultSpeed>"
                + "<tt:NearLimit>0</tt:NearLimit><tt:FarLimit>1</tt:FarLimit></tt:Focus>");
        sb.append("<tt:WideDynamicRange><tt:Mode>OFF</tt:Mode></tt:WideDynamicRange>");
        sb.append("<tt:WhiteBalance><tt:Mode>").append(whiteBalanceMode).append("</tt:Mode><tt:CrGain>128</tt:CrGain><tt:CbGain>128</tt:CbGain></tt:WhiteBalance>");
        return sb.toString();
    }

    private static String range(String name, double min, double max) {
        return "<tt:" + name + "><tt:Min>" + min + "</tt:Min><tt:Max>" + max + "</tt:Max></tt:" + name + ">";
    }

    private static double[] vector(Element parent, String name) {
        Element e = parent == null ? null : direct(parent, name);
        if (e == null) return new double[] {0, 0};
        return new double[] {parseOr(e.getAttribute("x")), parseOr(e.getAttribute("y"))};
    }

    private static double zoomOf(Element parent) {
        Element e = parent == null ? null : direct(parent, "Zoom");
        return e == null ? 0 : parseOr(e.getAttribute("x"));
    }

    private static double parseOr(String s) {
        try {
            return s == null || s.isEmpty() ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double clamp(double v, double min, double max) {
        return Math.max(min, Math.min(max, v));
    }

    private static String envelope(String body) {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><s:Envelope xmlns:s=\"http://www.w3.org/2003/05/soap-envelope\" "
                + "xmlns:tt=\"http://www.onvif.org/ver10/schema\" xmlns:ter=\"http://www.onvif.org/ver10/error\"><s:Body>" + body + "</s:Body></s:Envelope>";
    }

    private static MockResponse fault(int code, String value, String subcode, String reason) {
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "application/soap+xml; charset=utf-8")
                .setBody(envelope("<s:Fault><s:Code><s:Value>" + value + "</s:Value><s:Subcode><s:Value>" + subcode + "</s:Value></s:Subcode></s:Code>"
                        + "<s:Reason><s:Text xml:lang=\"en\">" + reason + "</s:Text></s:Reason></s:Fault>"));
    }

    private static Element first(Element root, String localName) {
        NodeList list = root.getElementsByTagNameNS("*", localName);
        return list.getLength() == 0 ? null : (Element) list.item(0);
    }

    private static Element direct(Element parent, String localName) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && localName.equals(n.getLocalName())) return (Element) n;
        }
        return null;
    }

    private static Element firstElement(Element parent) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element) return (Element) n;
        return null;
    }

    private static String text(Element root, String localName) {
        Element e = first(root, localName);
        return e == null ? "" : e.getTextContent().trim();
    }

    // ---------------- WS-Discovery ----------------

    /**
     * Answers WS-Discovery Probe datagrams sent to 127.0.0.1:port (0 = any free port, returned)
     * with a ProbeMatch whose XAddrs is the device service URL. The receiver thread ends when the
     * stand-in is closed; each datagram is answered once.
     */
    public synchronized int startDiscoveryResponder(int port) throws java.io.IOException {
        if (discovery != null) return discovery.getLocalPort();
        discovery = new DatagramSocket(port, InetAddress.getByName("127.0.0.1"));
        DatagramSocket socket = discovery;
        discoveryThread = new Thread(() -> {
            byte[] buf = new byte[65535];
            while (!socket.isClosed()) {
                try {
                    DatagramPacket packet = new DatagramPacket(buf, buf.length);
                    socket.receive(packet);
                    String text = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8);
                    // Any datagram containing the text Probe is answered, without checking the
                    // probe's Types or Scopes. A WS-Discovery target only answers probes that
                    // match its types and scopes.
                    if (!text.contains("Probe")) continue;
                    java.util.regex.Matcher m = java.util.regex.Pattern.compile("MessageID[^>]*>([^<]+)<").matcher(text);
                    String relatesTo = m.find() ? m.group(1).trim() : "";
                    byte[] reply = probeMatch(relatesTo).getBytes(StandardCharsets.UTF_8);
                    socket.send(new DatagramPacket(reply, reply.length, packet.getSocketAddress()));
                } catch (Exception e) {
                    if (socket.isClosed()) return;
                }
            }
        }, "onvif-standin-discovery");
        discoveryThread.setDaemon(true);
        discoveryThread.start();
        return discovery.getLocalPort();
    }

    private String probeMatch(String relatesTo) {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><s:Envelope xmlns:s=\"http://www.w3.org/2003/05/soap-envelope\" "
                + "xmlns:a=\"http://schemas.xmlsoap.org/ws/2004/08/addressing\" xmlns:d=\"http://schemas.xmlsoap.org/ws/2005/04/discovery\" "
                + "xmlns:dn=\"http://www.onvif.org/ver10/network/wsdl\"><s:Header><a:MessageID>uuid:" + UUID.randomUUID() + "</a:MessageID>"
                + "<a:RelatesTo>" + relatesTo + "</a:RelatesTo><a:To>http://schemas.xmlsoap.org/ws/2004/08/addressing/role/anonymous</a:To>"
                + "<a:Action>http://schemas.xmlsoap.org/ws/2005/04/discovery/ProbeMatches</a:Action></s:Header><s:Body><d:ProbeMatches><d:ProbeMatch>"
                + "<a:EndpointReference><a:Address>urn:uuid:standin-camera-0001</a:Address></a:EndpointReference>"
                + "<d:Types>dn:NetworkVideoTransmitter</d:Types><d:Scopes>onvif://www.onvif.org/type/video_encoder onvif://www.onvif.org/name/StandIn "
                + "onvif://www.onvif.org/hardware/PTZ-1</d:Scopes><d:XAddrs>" + getDeviceServiceUrl() + "</d:XAddrs>"
                + "<d:MetadataVersion>1</d:MetadataVersion></d:ProbeMatch></d:ProbeMatches></s:Body></s:Envelope>";
    }

    static String lower(String s) {
        return s.toLowerCase(Locale.ROOT);
    }
}
