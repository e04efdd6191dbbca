/*
 * Builds protocol message objects from numbers in two stages. createSubMessage turns a top-level
 * type, plus a sub-type for type 4, into a factory code, and createMessage turns that code into a
 * new message instance. Where the built class is shown, its getLength returns that same factory
 * code and its getType returns the top-level type that leads to it. Unmapped types, sub-types and
 * codes return null. getDsp, swapDsp and resolve supply DspSettings or attach headers to messages.
 */
package lorviDex.messages;

public class BaseMessageFactory implements lorviDex.message.MessageFactory {
    @Override
    public final DspSettings getDsp() {
        return new DspSettings();
    }

    @Override
    public lorviDex.message.Message createSubMessage(int type, int subType) {
        // Example: type 8 goes to createMessage(5), a ChannelNameMessage, whose getType returns 8
        // and getLength returns 5.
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
                // Type 4 is the only type that looks at subType, and the sub-type equals the code
                // of the request built. For example, subType 15 gives factory code 14, which is a
                // SysSubRequestV2 with code 15, and subType 0 gives FwVersionRequest, whose
                // getCode is 0.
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
                        return createMessage(27);
                    case 11:
                        return createMessage(22);
                    case 12:
                        return createMessage(20);
                    case 13:
                        return createMessage(33);
                    case 15:
                        return createMessage(14);
                    case 16:
                        return createMessage(12);
                    case 17:
                        return createMessage(36);
                    case 18:
                        return createMessage(35);
                    case 19:
                        return createMessage(24);
                    case 20:
                        return createMessage(26);
                    case 21:
                        return createMessage(25);
                    case 25:
                        return createMessage(41);
                    case 26:
                        return createMessage(43);
                    case 27:
                        return createMessage(38);
                    // Unlisted sub-types, such as 3 to 5, return null instead of falling through
                    // to the outer cases.
                    default:
                        return null;
                }
            case 6:
                return createMessage(7);
            case 7:
                return createMessage(9);
            case 8:
                return createMessage(5);
            case 9:
                return createMessage(45);
            case 10:
                return createMessage(32);
            case 11:
                return createMessage(17);
            case 12:
                return createMessage(28);
            case 14:
                return createMessage(23);
            case 18:
                return createMessage(21);
            case 19:
                return createMessage(34);
            case 22:
                return createMessage(15);
            case 23:
                return createMessage(29);
            case 24:
                return createMessage(13);
            case 25:
                return createMessage(37);
            case 26:
                return createMessage(11);
            case 27:
                return createMessage(40);
            case 32:
                return createMessage(42);
            case 33:
                return createMessage(44);
            case 34:
                return createMessage(39);
            case 37:
                return createMessage(0);
            default:
                return null;
        }
    }

    @Override
    public lorviDex.message.Message createMessage(int type) {
        // Each call builds a new object. Ten codes share SysSubRequestV2 and differ only in the
        // byte code passed to it, which SysSubRequestV2.getLength maps back to the factory code;
        // code 14 builds byte 15, and getLength for 15 returns 14.
        switch (type) {
            case -3:
                return new lorviDex.message.SysRawMessage();
            case 0:
                return new BaseSysMessage();
            case 1:
                return new MeterSubscribeMessage();
            case 2:
                return new ModelFirmwareReply();
            case 3:
                return new FwVersionRequest();
            case 5:
                return new ChannelNameMessage();
            case 6:
                return new SysSubRequestV2((byte) 2);
            case 7:
                return new ChannelStatusMessage();
            case 9:
                return new ConsoleStatusMessage();
            case 11:
                return new FxPresetsReply();
            case 12:
                return new DspInfoMessage();
            case 13:
                return new SceneInfoMessage();
            case 14:
                return new SysSubRequestV2((byte) 15);
            case 15:
                return new SceneNamesV190Reply();
            case 16:
                return new SysSubRequestV2((byte) 7);
            case 17:
                return new FxPresetRequest();
            case 18:
                return new ChannelPresetRequest();
            case 19:
                return new UsbInfoMessage();
            case 20:
                return new SysSubRequestV2((byte) 12);
            case 21:
                return new ScenePresetMessage();
            case 22:
                return new SysSubRequestV2((byte) 11);
            case 23:
                return new LinkStatusMessage();
            case 24:
                return new SysCommand12Base();
            case 25:
                return new SysCommand14Base();
            case 26:
                return new SysCommand13Base();
            case 27:
                return new SysSubRequestV2((byte) 8);
            case 28:
                return new RemoteStatusMessage();
            case 29:
                return new FixedListMessage();
            case 30:
                // SysDspMessage receives this factory instance.
                return new lorviDex.message.SysDspMessage(this);
            case 31:
                return new SysSubRequestV2((byte) 6);
            case 32:
                return new lorviDex.usbfile.UsbStatus();
            case 33:
                return new SysSubRequestV2((byte) 13);
            case 34:
                return new UserInfoMessage();
            case 35:
                return new SysSubRequestV2((byte) 18);
            case 36:
                return new SysSubRequestV2((byte) 17);
            case 37:
                return new DataDumpMessage();
            case 38:
                return new lorviDex.usbfile.StFileListReq();
            case 39:
                return new lorviDex.usbfile.StFileListReply();
            case 40:
                return new ChannelPresetsReply();
            case 41:
                return new lorviDex.usbfile.MtFileListReq();
            case 42:
                return new lorviDex.usbfile.MtFileListReply();
            case 43:
                return new lorviDex.usbfile.StPlayFileListReq();
            case 44:
                return new lorviDex.usbfile.StPlayFileListReply();
            case 45:
                return new LinkChannelMessage();
            // Codes not listed, such as 4, 8 and 10, return null.
            default:
                return null;
        }
    }

    @Override
    public final DspSettings swapDsp(DspSettings dsp) {
        dsp.header = new DspTypeMessage();
        return dsp;
    }

    @Override
    public final lorviDex.message.Message resolve(lorviDex.message.Message message) {
        // Overwrites any existing header with a new SysHeader on the given message itself and
        // returns that same message.
        message.header = new lorviDex.message.SysHeader();
        return message;
    }

    @Override
    public byte lookupType(int type) {
        // Maps 0 to 3 to 35, 36, 38 and 39; any other value, negative ones included, yields -1.
        switch (type) {
            case 0:
                return 35;
            case 1:
                return 36;
            case 2:
                return 38;
            case 3:
                return 39;
            default:
                return -1;
        }
    }
}
