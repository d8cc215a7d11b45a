/*
 * Carries media details for one video stream: format, dimensions, size, timing, status and the
 * play URL. Gson fills every field from a JSON key spelled exactly like the field, capitals
 * included, so keys such as PlayURL, Height or JobId map directly and a lowercase variant would be
 * ignored. Every accessor is a plain read or write with no conversion.
 */
package com.bx.otolaryngologywyp.mvp.bean.response;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class VideoDetailBean extends ResponseBaseBean implements Serializable {
    private String Format;
    private String StreamType;
    private String PreprocessStatus;
    private String ModificationTime;
    private String Specification;
    /**
     * Height, Width, Size and Encrypt are ints, so Gson accepts numbers or numeric strings here
     * but throws JsonSyntaxException on a fractional value such as 720.5.
     */
    private int Height;
    private String PlayURL;
    private String NarrowBandType;
    private String CreationTime;
    private String Status;
    /**
     * Duration, Fps and Bitrate are strings: a JSON number such as 12.5 arrives as the text 12.5,
     * so any arithmetic on them needs parsing first.
     */
    private String Duration;
    private String JobId;
    private int Encrypt;
    private int Width;
    private String Fps;
    private String Bitrate;
    /**
     * A Size of 3000000000 exceeds int range and fails the whole parse rather than wrapping
     * around.
     */
    private int Size;
    private String Definition;

    /**
     * Parses an array of detail objects; the anonymous TypeToken keeps the
     * ArrayList<VideoDetailBean> element type past erasure.
     */
    public static List<VideoDetailBean> arrayVideoDetailBeanFromData(String str) {

        Type listType = new TypeToken<ArrayList<VideoDetailBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public String getFormat() {
        return this.Format;
    }

    public void setFormat(String value) {
        this.Format = value;
    }

    public String getStreamType() {
        return this.StreamType;
    }

    public void setStreamType(String value) {
        this.StreamType = value;
    }

    public String getPreprocessStatus() {
        return this.PreprocessStatus;
    }

    public void setPreprocessStatus(String value) {
        this.PreprocessStatus = value;
    }

    public String getModificationTime() {
        return this.ModificationTime;
    }

    public void setModificationTime(String value) {
        this.ModificationTime = value;
    }

    public String getSpecification() {
        return this.Specification;
    }

    public void setSpecification(String value) {
        this.Specification = value;
    }

    public int getHeight() {
        return this.Height;
    }

    public void setHeight(int value) {
        this.Height = value;
    }

    /**
     * Returned as received, with no host prefixing, unlike the image getters in the list beans.
     */
    public String getPlayURL() {
        return this.PlayURL;
    }

    public void setPlayURL(String value) {
        this.PlayURL = value;
    }

    public String getNarrowBandType() {
        return this.NarrowBandType;
    }

    public void setNarrowBandType(String value) {
        this.NarrowBandType = value;
    }

    public String getCreationTime() {
        return this.CreationTime;
    }

    public void setCreationTime(String value) {
        this.CreationTime = value;
    }

    /**
     * Reads Status, the value Gson took from the key Status; it pairs with setStatus below.
     */
    public String getSStatus() {
        return this.Status;
    }

    public void setStatus(String value) {
        this.Status = value;
    }

    public String getDuration() {
        return this.Duration;
    }

    public void setDuration(String value) {
        this.Duration = value;
    }

    public String getJobId() {
        return this.JobId;
    }

    public void setJobId(String value) {
        this.JobId = value;
    }

    public int getEncrypt() {
        return this.Encrypt;
    }

    public void setEncrypt(int value) {
        this.Encrypt = value;
    }

    public int getWidth() {
        return this.Width;
    }

    public void setWidth(int value) {
        this.Width = value;
    }

    public String getFps() {
        return this.Fps;
    }

    public void setFps(String value) {
        this.Fps = value;
    }

    public String getBitrate() {
        return this.Bitrate;
    }

    public void setBitrate(String value) {
        this.Bitrate = value;
    }

    public int getSize() {
        return this.Size;
    }

    public void setSize(int value) {
        this.Size = value;
    }

    public String getDefinition() {
        return this.Definition;
    }

    public void setDefinition(String value) {
        this.Definition = value;
    }
}
