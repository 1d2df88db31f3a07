/*
 * Represents one education record parsed from a JSON object, and builds lists of such records from
 * a JSON array. Identity is the id alone: equals and hashCode ignore the year, school, department
 * and level.
 */
package com.jallatix.android.sns.tencent;

import com.jallatix.android.sns.utils.JSONUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TencentEdu implements Serializable
{
	private static final long serialVersionUID = 1L;
    private Long id;
    private String year;
    private Long schoolid;
    private Long departmentid;
    private int level;

    public TencentEdu()
    {
        // default constructor
    }

    /**
     * Each field is read by its JSON key through JSONUtils. Level is a primitive int, so it cannot
     * hold a null the way the Long fields can.
     */
    public TencentEdu(JSONObject jsonObject)
    {
        id = JSONUtils.getLong("id", jsonObject);
        year = JSONUtils.getString("year", jsonObject);
        schoolid = JSONUtils.getLong("schoolid", jsonObject);
        departmentid = JSONUtils.getLong("departmentid", jsonObject);
        level = JSONUtils.getInt("level", jsonObject);
    }

    /**
     * Returns null, not an empty list, when the array is null or has no elements, so callers must
     * check for null. Entries for which JSONUtils.getJSONObject returns null are skipped: an array
     * of three with one such entry yields a list of two. A non-empty array whose entries are all
     * skipped yields an empty list.
     */
    public static List<TencentEdu> constructEdus(JSONArray jsonArray)
    {
        List<TencentEdu> result = null;

        if (jsonArray != null && jsonArray.length() != 0)
        {
            result = new ArrayList<TencentEdu>();
            for (int i = 0; i < jsonArray.length(); ++i)
            {
                JSONObject jsonObject = JSONUtils.getJSONObject(i, jsonArray);
                if (jsonObject == null)
                    continue;
                TencentEdu edu = new TencentEdu(jsonObject);
                result.add(edu);
            }
        }
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        TencentEdu other = (TencentEdu) obj;
        // Null-safe id comparison: two records that both have a null id are equal.
        if (id == null)
        {
            if (other.id != null)
                return false;
        }
        else if (!id.equals(other.id))
            return false;
        return true;
    }

    
    public Long getDepartmentid()
    {
        return departmentid;
    }

    
    public Long getId()
    {
        return id;
    }

    
    public int getLevel()
    {
        return level;
    }

    
    public Long getSchoolid()
    {
        return schoolid;
    }

    
    public String getYear()
    {
        return year;
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        // Only the id feeds the hash, matching equals. A null id hashes to 31, and id 5 gives 31*1
        // + 5 = 36.
        result = prime * result + ((id == null) ? 0 : id.hashCode());
        return result;
    }

    
    public void setDepartmentid(Long departmentid)
    {
        this.departmentid = departmentid;
    }

    
    public void setId(Long id)
    {
        this.id = id;
    }

    
    public void setLevel(int level)
    {
        this.level = level;
    }

    
    public void setSchoolid(Long schoolid)
    {
        this.schoolid = schoolid;
    }

    
    public void setYear(String year)
    {
        this.year = year;
    }

    @Override
    public String toString()
    {
        return "TencentEdu [id=" + id + ", year=" + year + ", schoolid=" + schoolid + ", departmentid=" + departmentid + ", level=" + level + "]";
    }
}
