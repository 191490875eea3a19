/*
 * A protobuf nano message describing the calling device with four string fields: device id (1),
 * brand (2), model (3) and OS version (4). BusListClient sets all four before the request is
 * encoded. Each field is written once its setter has run, whatever value it holds, and readFields
 * restores the fields from bytes.
 */
package com.velralio.bustickets.network.proto;

public final class DeviceInfo extends com.google.protobuf.nano.MessageNano {

  public DeviceInfo readFields(com.google.protobuf.nano.CodedInputByteBufferNano input)
      throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      // Every field is length-delimited, so the tags are field*8+2: 10, 18, 26 and 34 for fields 1
      // to 4.
      switch (tag) {
        case 0: {
          return this;
        }
        default: {
          if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 10: {
          setDeviceId(input.readString());
          break;
        }
        case 18: {
          setBrand(input.readString());
          break;
        }
        case 26: {
          setModel(input.readString());
          break;
        }
        case 34: {
          setOsVersion(input.readString());
          break;
        }
      }
    }
  }

  @Override public com.google.protobuf.nano.MessageNano mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
      throws java.io.IOException {
    return readFields(input);
  }

  /**
   * Fields are written in ascending field number; readFields accepts them in any order.
   */
  @Override public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
      throws java.io.IOException {
    if (hasDeviceId()) {
      output.writeString(1, getDeviceId());
    }
    if (hasBrand()) {
      output.writeString(2, getBrand());
    }
    if (hasModel()) {
      output.writeString(3, getModel());
    }
    if (hasOsVersion()) {
      output.writeString(4, getOsVersion());
    }
  }

  private boolean hasDeviceId;
  /**
   * The default is not written until a setter runs; has flags only ever change from false to true.
   */
  private String deviceId = "";
  public boolean hasDeviceId() { return hasDeviceId; }
  public String getDeviceId() { return deviceId; }
  /**
   * Unlike setDevice, there is no null check here; the value is stored as given and hasDeviceId
   * becomes true.
   */
  public DeviceInfo setDeviceId(String value) {
    hasDeviceId = true;
    deviceId = value;
    return this;
  }

  private boolean hasBrand;
  private String brand = "";
  public boolean hasBrand() { return hasBrand; }
  public String getBrand() { return brand; }
  /**
   * Brand, model and OS version follow the same pattern of storing the value as given and setting
   * the has flag.
   */
  public DeviceInfo setBrand(String value) {
    hasBrand = true;
    brand = value;
    return this;
  }

  private boolean hasModel;
  private String model = "";
  public boolean hasModel() { return hasModel; }
  public String getModel() { return model; }
  public DeviceInfo setModel(String value) {
    hasModel = true;
    model = value;
    return this;
  }

  private boolean hasOsVersion;
  private String osVersion = "";
  public boolean hasOsVersion() { return hasOsVersion; }
  public String getOsVersion() { return osVersion; }
  public DeviceInfo setOsVersion(String value) {
    hasOsVersion = true;
    osVersion = value;
    return this;
  }

  private int cachedSize = -1;
  @Override public int getCachedSize() {
    if (cachedSize < 0) {
      getSerializedSize();
    }
    return cachedSize;
  }

  /**
   * Adds the tagged, length-prefixed UTF-8 size of each set string and caches the total for
   * getCachedSize.
   */
  @Override public int getSerializedSize() {
    int size = 0;
    if (hasDeviceId()) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, getDeviceId());
    }
    if (hasBrand()) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, getBrand());
    }
    if (hasModel()) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, getModel());
    }
    if (hasOsVersion()) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(4, getOsVersion());
    }
    cachedSize = size;
    return size;
  }
}
