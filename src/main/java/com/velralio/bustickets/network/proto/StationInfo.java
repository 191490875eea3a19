package com.velralio.bustickets.network.proto;

public final class StationInfo extends com.a.a.a.e {

  public StationInfo readFields(com.a.a.a.a input) {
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
        case 8: {
          setId(input.c());
          break;
        }
        case 18: {
          setName(input.d());
          break;
        }
        case 26: {
          setPinyin(input.d());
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
    if (hasId()) {
      output.a(1, getId());
    }
    if (hasName()) {
      output.a(2, getName());
    }
    if (hasPinyin()) {
      output.a(3, getPinyin());
    }
  }

  private boolean hasId;
  private int id = 0;
  public boolean hasId() { return hasId; }
  public int getId() { return id; }
  public StationInfo setId(int value) {
    hasId = true;
    id = value;
    return this;
  }

  private boolean hasName;
  private String name = "";
  public boolean hasName() { return hasName; }
  public String getName() { return name; }
  public StationInfo setName(String value) {
    hasName = true;
    name = value;
    return this;
  }

  private boolean hasPinyin;
  private String pinyin = "";
  public boolean hasPinyin() { return hasPinyin; }
  public String getPinyin() { return pinyin; }
  public StationInfo setPinyin(String value) {
    hasPinyin = true;
    pinyin = value;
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
    if (hasId()) {
      size += com.a.a.a.b.b(1, getId());
    }
    if (hasName()) {
      size += com.a.a.a.b.b(2, getName());
    }
    if (hasPinyin()) {
      size += com.a.a.a.b.b(3, getPinyin());
    }
    cachedSize = size;
    return size;
  }
}
