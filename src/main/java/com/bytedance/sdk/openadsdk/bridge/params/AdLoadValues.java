/*
 * Carries the parameters of an ad load request in a ValueSet, with typed getters over fixed keys,
 * mostly in the 2600xx range, and a nested builder that writes the same keys. AdLoadValuesBuilder
 * starts either empty or from an existing AdLoadValues, so a request can be copied with a few
 * fields overridden before build. Each getter and its setter must use the identical key, or values
 * written by the builder are never read back.
 */
package com.bytedance.sdk.openadsdk.bridge.params;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.TTAdLoadType;

public class AdLoadValues {

    public final ValueSet values;

    public AdLoadValues(ValueSet values) {
        // A null ValueSet is replaced by the shared default ValueSetBuilder.DEFAULT_VALUES, so the getters never
        // dereference null.
        this.values = values == null ?ValueSetBuilder.DEFAULT_VALUES :values;
    }

    public boolean isSupportDeepLinkStub(){
       return this.values.booleanValue(260005);
    }

    public boolean isSplash(){
        return this.values.booleanValue(260026);
    }

    /**
     * getExtra reads 260013 and getMediaExtra reads 260014; they are separate strings with
     * separate setters.
     */
    public String getExtra(){
       return this.values.objectValue(260013,String.class);
    }

    public String getRewardName(){
        return this.values.objectValue(260021,String.class);
    }

    public String getCodeId(){
        return this.values.objectValue(260001,String.class);
    }

    public int getRewardAmount(){
        // The seven-digit key 2600012 must stay the same as the one in setRewardAmount, or the
        // builder's amount is never read here.
        return this.values.intValue(2600012);
    }

    public String getRewardCustomData(){
        return this.values.objectValue(260022,String.class);
    }

    public boolean isExpress(){
        return this.values.booleanValue(260011);
    }

    /**
     * getAdCount reads 260025 and getCount reads 260016; the two are independent, set by
     * setAdCount and setCount respectively.
     */
    public int getAdCount(){
        return this.values.intValue(260025);
    }

    public boolean isSupportDeepLink(){
        return this.values.booleanValue(260010);
    }

    public int getOrientation(){
        return this.values.intValue(260015);
    }

    public String getSlotId(){
        return this.values.objectValue(260004,String.class);
    }

    public float getVolume(){
        return this.values.floatValue(260008);
    }

    public int getWidth(){
        // Width and height use the non-adjacent keys 260006 and 260018, which setWidth and
        // setHeight write.
        return this.values.intValue(260006);
    }

    public String getSessionId(){
        return this.values.objectValue(260019,String.class);
    }

    public float getRate(){
        return this.values.floatValue(260009);
    }

    public String getMediaExtra(){
        return this.values.objectValue(260014,String.class);
    }

    public int[] getExpressSizes(){
        return this.values.objectValue(260017,int[].class);
    }

    public String getBidId(){
        return this.values.objectValue(260003,String.class);
    }

    public int getDownloadType(){
        return this.values.intValue(260020);
    }

    public int getHeight(){
        return this.values.intValue(260018);
    }

    public String getLandingPage(){
        return this.values.objectValue(260024,String.class);
    }

    public int getFormat(){
        return this.values.intValue(260007);
    }

    public int getCount(){
        return this.values.intValue(260016);
    }

    public String getRequestId(){
        return this.values.objectValue(260002,String.class);
    }

    public TTAdLoadType getLoadType(){
        // setLoadType stores the TTAdLoadType object itself with putObject, so it is read back
        // with objectValue and the enum class.
        return this.values.objectValue(260023,TTAdLoadType.class);
    }

    /**
     * Collects fields in a ValueSetBuilder; each setter returns this so calls chain, and build
     * wraps whatever has been put so far.
     */
    public static class AdLoadValuesBuilder {

        private final ValueSetBuilder builder;

        public AdLoadValuesBuilder(){
            this.builder = ValueSetBuilder.create();
        }

        /**
         * Seeding from an existing request lets a caller change only some fields; values must be
         * non-null because its values field is read directly.
         */
        public AdLoadValuesBuilder(AdLoadValues values){
            this.builder = ValueSetBuilder.from(values.values);
        }

        public AdLoadValuesBuilder setExtra(String extra){
            this.builder.putString(260013,extra);
            return this;
        }

        public AdLoadValuesBuilder setCodeId(String codeId){
            this.builder.putString(260001,codeId);
            return this;
        }

        public AdLoadValuesBuilder setLandingPage(String landingPage){
            this.builder.putString(260024,landingPage);
            return this;
        }

        public AdLoadValuesBuilder setSlotId(String slotId){
            this.builder.putString(260004,slotId);
            return this;
        }

        public AdLoadValuesBuilder setRewardName(String rewardName){
            this.builder.putString(260021,rewardName);
            return this;
        }

        public AdLoadValuesBuilder setMediaExtra(String mediaExtra){
            this.builder.putString(260014,mediaExtra);
            return this;
        }

        public AdLoadValuesBuilder setRewardCustomData(String rewardCustomData){
            this.builder.putString(260022,rewardCustomData);
            return this;
        }

        public AdLoadValuesBuilder setBidId(String bidId){
            this.builder.putString(260003,bidId);
            return this;
        }

        public AdLoadValuesBuilder setSessionId(String sessionId){
            this.builder.putString(260019,sessionId);
            return this;
        }

        public AdLoadValuesBuilder setRequestId(String requestId){
            this.builder.putString(260002,requestId);
            return this;
        }

        public AdLoadValuesBuilder setCount(int count){
            this.builder.putInt(260016,count);
            return this;
        }

        public AdLoadValuesBuilder setSupportDeepLinkStub(boolean supportDeepLinkStub){
            this.builder.putBoolean(260005,supportDeepLinkStub);
            return this;
        }

        public AdLoadValuesBuilder setOrientation(int orientation){
            this.builder.putInt(260015,orientation);
            return this;
        }

        public AdLoadValuesBuilder setAdCount(int adCount){
            this.builder.putInt(260025,adCount);
            return this;
        }

        public AdLoadValuesBuilder setHeight(int height){
            this.builder.putInt(260018,height);
            return this;
        }

        public AdLoadValuesBuilder setExpress(boolean isExpress){
            this.builder.putBoolean(260011,isExpress);
            return this;
        }

        public AdLoadValuesBuilder setDownloadType(int downloadType){
            this.builder.putInt(260020,downloadType);
            return this;
        }

        public AdLoadValuesBuilder setFormat(int format){
            this.builder.putInt(260007,format);
            return this;
        }

        public AdLoadValuesBuilder setWidth(int width){
            this.builder.putInt(260006,width);
            return this;
        }

        public AdLoadValuesBuilder setSplash(boolean splash){
            this.builder.putBoolean(260026,splash);
            return this;
        }

        public AdLoadValuesBuilder setRewardAmount(int rewardAmount){
            this.builder.putInt(2600012,rewardAmount);
            return this;
        }

        public AdLoadValuesBuilder setRate(float rate){
            this.builder.putFloat(260009,rate);
            return this;
        }

        public AdLoadValuesBuilder setVolume(float volume){
            this.builder.putFloat(260008,volume);
            return this;
        }

        public AdLoadValuesBuilder setSupportDeepLink(boolean supportDeepLink){
            this.builder.putBoolean(260010,supportDeepLink);
            return this;
        }

        /**
         * The sizes go in as a single int[] object under 260017, the key getExpressSizes reads
         * back.
         */
        public AdLoadValuesBuilder setExpressSizes( int[] expressSizes){
            this.builder.putObject(260017,expressSizes);
            return this;
        }

        public AdLoadValuesBuilder setLoadType( TTAdLoadType loadType){
            this.builder.putObject(260023,loadType);
            return this;
        }

        public AdLoadValues build(){
            // build may be called more than once; each call wraps what builder.build() returns at
            // that moment in a new AdLoadValues.
            return new AdLoadValues(this.builder.build());
        }
    }

}
