// Stand-in for com.google.firebase.encoders.proto.ProtoEnum (firebase-encoders-proto is not served):
// an enum whose constants carry a fixed protobuf number, read through getCode().
package encoding;

public interface CodedEnum {
    int getCode();
}
