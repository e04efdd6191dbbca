/*
 * A smaller variant of BaseMessageFactory that overrides createSubMessage, createMessage and
 * lookupType and inherits getDsp, swapDsp and resolve. It builds SysSubRequest instead of
 * SysSubRequestV2, and uses SceneNamesV180Reply for code 15, SceneNameBlock for code 29 and
 * SysPayloadRequest for code 0. The two-stage lookup works as in the base class and returns null
 * for anything unmapped.
 */
package lorviDex.scenes;

import lorviDex.messages.BaseMessageFactory;
import lorviDex.messages.ChannelPresetRequest;
import lorviDex.messages.ChannelStatusMessage;
import lorviDex.messages.ConsoleStatusMessage;
import lorviDex.messages.FxPresetRequest;
import lorviDex.messages.MeterSubscribeMessage;
import lorviDex.messages.RemoteStatusMessage;
import lorviDex.messages.SceneInfoMessage;
import lorviDex.messages.UsbInfoMessage;
import lorviDex.messages.UserInfoMessage;

public final class SysMessageFactory extends BaseMessageFactory {
    @Override
    public final lorviDex.message.Message createSubMessage(int type, int subType) {
        // Example: type 12 goes to code 15, a SceneNamesV180Reply, whose getType is 12; in the
        // base class, type 12 leads to code 28 instead.
        switch (type) {
            case 0:
                return createMessage(1);
            case 1:
                return createMessage(2);
            case 2:
                return createMessage(19);
            case 3:
                return createMessage(30);
            case 4:
                // Under type 4 the sub-type again equals the code of what is built. Sub-type 8
                // gives code 14, a SysSubRequest with code 8, and sub-types 12 to 14 give the
                // SysCommand classes with command ids 12 to 14.
                switch (subType) {
                    case 0:
                        return createMessage(3);
                    case 1:
                        return createMessage(18);
                    case 2:
                        return createMessage(6);
                    case 6:
                        return createMessage(31);
                    case 7:
                        return createMessage(16);
                    case 8:
                        return createMessage(14);
                    case 12:
                        return createMessage(24);
                    case 13:
                        return createMessage(26);
                    case 14:
                        return createMessage(25);
                    default:
                        return null;
                }
            case 6:
                return createMessage(7);
            case 7:
                return createMessage(9);
            case 8:
                return createMessage(5);
            case 10:
                return createMessage(32);
            case 11:
                return createMessage(17);
            case 12:
                return createMessage(15);
            // Type 18 goes to code 0, a SysPayloadRequest, whose getType is 18.
            case 18:
                return createMessage(0);
            case 19:
                return createMessage(34);
            case 23:
                return createMessage(29);
            case 24:
                return createMessage(13);
            case 26:
                return createMessage(11);
            default:
                return null;
        }
    }

    @Override
    public final lorviDex.message.Message createMessage(int type) {
        // Codes such as 4, 8, 10, 12, 20 to 23, 27 and anything above 34 return null here.
        switch (type) {
            case -3:
                return new lorviDex.message.SysRawMessage();
            case 0:
                return new SysPayloadRequest();
            case 1:
                return new MeterSubscribeMessage();
            case 2:
                return new lorviDex.messages.ModelFirmwareReply();
            case 3:
                return new lorviDex.messages.FwVersionRequest();
            case 5:
                return new lorviDex.messages.ChannelNameMessage();
            case 6:
                return new SysSubRequest((byte) 2);
            case 7:
                return new ChannelStatusMessage();
            case 9:
                return new ConsoleStatusMessage();
            case 11:
                return new lorviDex.messages.FxPresetsReply();
            case 13:
                return new SceneInfoMessage();
            case 14:
                // Code 14 builds a request with code 8, which SysSubRequest.getLength maps back to
                // 14.
                return new SysSubRequest((byte) 8);
            case 15:
                return new SceneNamesV180Reply();
            case 16:
                return new SysSubRequest((byte) 7);
            case 17:
                return new FxPresetRequest();
            case 18:
                return new ChannelPresetRequest();
            case 19:
                return new UsbInfoMessage();
            case 24:
                return new SysCommand12Message();
            case 25:
                return new SysCommand14Message();
            case 26:
                return new SysCommand13Message();
            case 28:
                return new RemoteStatusMessage();
            case 29:
                return new SceneNameBlock();
            case 30:
                // SysDspMessage receives this factory instance.
                return new lorviDex.message.SysDspMessage(this);
            case 31:
                return new SysSubRequest((byte) 6);
            case 32:
                return new lorviDex.usbfile.UsbStatus();
            case 33:
                return new SysSubRequest((byte) 13);
            case 34:
                return new UserInfoMessage();
            default:
                return null;
        }
    }

    @Override
    public final byte lookupType(int type) {
        // Maps 0 to 2 to 16, 17 and 19; index 3, which the base class maps to 39, and every other
        // value yield -1.
        switch (type) {
            case 0:
                return 16;
            case 1:
                return 17;
            case 2:
                return 19;
            default:
                return -1;
        }
    }
}
