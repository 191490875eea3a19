package com.velralio.bustickets.network.proto;

public final class DeviceInfo extends com.a.a.a.e {

  public DeviceInfo readFields(com.a.a.a.a input) {
    while (true) {
      int tag = input.a();
      switch (tag) {
        case 0: {
          return this;
        }
        default: {
          if (!a(input, tag)) {
            return this;
          }
          break;
        }
        case 10: {
          setDeviceId(input.d());
          break;
        }
        case 18: {
          setBrand(input.d());
          break;
        }
        case 26: {
          setModel(input.d());
          break;
        }
        case 34: {
          setOsVersion(input.d());
          break;
        }
      }
    }
  }

  @Override public com.a.a.a.e b(com.a.a.a.a input) {
    return readFields(input);
  }

  @Override public void a(com.a.a.a.b output)
      throws java.io.IOException {
    if (hasDeviceId()) {
      output.a(1, getDeviceId());
    }
    if (hasBrand()) {
      output.a(2, getBrand());
    }
    if (hasModel()) {
      output.a(3, getModel());
    }
    if (hasOsVersion()) {
      output.a(4, getOsVersion());
    }
  }

  private boolean hasDeviceId;
  private String deviceId = "";
  public boolean hasDeviceId() { return hasDeviceId; }
  public String getDeviceId() { return deviceId; }
  public DeviceInfo setDeviceId(String value) {
    hasDeviceId = true;
    deviceId = value;
    return this;
  }

  private boolean hasBrand;
  private String brand = "";
  public boolean hasBrand() { return hasBrand; }
  public String getBrand() { return brand; }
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
  @Override public int i() {
    if (cachedSize < 0) {
      j();
    }
    return cachedSize;
  }

  @Override public int j() {
    int size = 0;
    if (hasDeviceId()) {
      size += com.a.a.a.b.b(1, getDeviceId());
    }
    if (hasBrand()) {
      size += com.a.a.a.b.b(2, getBrand());
    }
    if (hasModel()) {
      size += com.a.a.a.b.b(3, getModel());
    }
    if (hasOsVersion()) {
      size += com.a.a.a.b.b(4, getOsVersion());
    }
    cachedSize = size;
    return size;
  }
}
