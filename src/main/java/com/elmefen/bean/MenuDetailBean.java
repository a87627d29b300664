/*
 * Models a response with a code, a message and a list of DataBean items, each carrying ids, text
 * fields, timestamps kept as strings, numeric state values and an isAdd mark. DataBean implements
 * Android Parcelable so items can be written into a Parcel and rebuilt through CREATOR; the Parcel
 * constructor must read fields in the same order and types that writeToParcel writes them.
 * createUserId and updateUserId are not written, so a DataBean rebuilt from a parcel has them
 * null.
 */
package com.elmefen.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MenuDetailBean {

    private String code;
    private String msg;
    /**
     * Null until setData is called; getData returns this same list, so items a caller adds or
     * removes change the bean's contents.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One item of the data list, and the only type here that can be written to a Parcel.
     */
    public static class DataBean implements Parcelable {

        private String appId;
        private String createTime;
        /**
         * Typed as Object, so any value may be stored; it and updateUserId are left out of the
         * parcel format.
         */
        private Object createUserId;
        private String icon;
        private int id;
        private String info;
        private int infoId;
        private String languages;
        private String link;
        private String name;
        private String platform;
        private int state;
        private int status;
        private String title;
        private int typeCode;
        private String typeCreateTime;
        private int typeId;
        private String typeUpdateTime;
        private String updateTime;
        private Object updateUserId;
        /**
         * Defaults to false; unlike the other fields it goes into the parcel as a single byte
         * rather than an int or a string.
         */
        private boolean isAdd;

        /**
         * Rebuilds an item by reading values in exactly the sequence writeToParcel used: three
         * ints, six strings, an int, three strings, an int, two strings, an int, a string, then a
         * byte. Parcel values carry no field names, so swapping two reads, or adding a field to
         * only one side, shifts every later value into the wrong field.
         */
        protected DataBean(Parcel in) {
            id = in.readInt();
            typeId = in.readInt();
            infoId = in.readInt();
            title = in.readString();
            icon = in.readString();
            link = in.readString();
            info = in.readString();
            platform = in.readString();
            languages = in.readString();
            status = in.readInt();
            createTime = in.readString();
            updateTime = in.readString();
            name = in.readString();
            state = in.readInt();
            typeCreateTime = in.readString();
            typeUpdateTime = in.readString();
            typeCode = in.readInt();
            appId = in.readString();
            // Any nonzero byte reads as true; writeToParcel writes 1 for true and 0 for false, so
            // the mark survives the round trip.
            isAdd = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order of these writes is the parcel layout; keep it identical to the reads in
            // the Parcel constructor.
            dest.writeInt(id);
            dest.writeInt(typeId);
            dest.writeInt(infoId);
            dest.writeString(title);
            dest.writeString(icon);
            dest.writeString(link);
            dest.writeString(info);
            dest.writeString(platform);
            dest.writeString(languages);
            dest.writeInt(status);
            dest.writeString(createTime);
            dest.writeString(updateTime);
            dest.writeString(name);
            dest.writeInt(state);
            dest.writeString(typeCreateTime);
            dest.writeString(typeUpdateTime);
            dest.writeInt(typeCode);
            dest.writeString(appId);
            dest.writeByte((byte) (isAdd ? 1 : 0));
        }

        @Override
        public int describeContents() {
            // Zero declares that the written contents hold no file descriptors.
            return 0;
        }

        /**
         * Android looks up this public static field by the name CREATOR to rebuild DataBean
         * objects; createFromParcel hands the parcel to the protected constructor, which reads
         * from the parcel's current position.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                // Returns an array of the requested length with every slot null, for the caller to
                // fill.
                return new DataBean[size];
            }
        };

        public String getAppId() {
            return appId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public Object getCreateUserId() {
            return createUserId;
        }

        public String getIcon() {
            return icon;
        }

        public int getId() {
            return id;
        }

        public String getInfo() {
            return info;
        }

        public int getInfoId() {
            return infoId;
        }

        public String getLanguages() {
            return languages;
        }

        public String getLink() {
            return link;
        }

        public String getName() {
            return name;
        }

        public String getPlatform() {
            return platform;
        }

        public int getState() {
            return state;
        }

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public int getTypeCode() {
            return typeCode;
        }

        public String getTypeCreateTime() {
            return typeCreateTime;
        }

        public int getTypeId() {
            return typeId;
        }

        public String getTypeUpdateTime() {
            return typeUpdateTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public Object getUpdateUserId() {
            return updateUserId;
        }

        /**
         * Reports the isAdd mark, which changes only through setAdd or when an item is rebuilt
         * from a parcel.
         */
        public boolean isAdd() {
            return isAdd;
        }

        public void setAdd(boolean add) {
            isAdd = add;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCreateUserId(Object createUserId) {
            this.createUserId = createUserId;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public void setInfoId(int infoId) {
            this.infoId = infoId;
        }

        public void setLanguages(String languages) {
            this.languages = languages;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTypeCode(int typeCode) {
            this.typeCode = typeCode;
        }

        public void setTypeCreateTime(String typeCreateTime) {
            this.typeCreateTime = typeCreateTime;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }

        public void setTypeUpdateTime(String typeUpdateTime) {
            this.typeUpdateTime = typeUpdateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setUpdateUserId(Object updateUserId) {
            this.updateUserId = updateUserId;
        }
    }
}
