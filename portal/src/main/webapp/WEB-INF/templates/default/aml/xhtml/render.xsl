<?xml version="1.0" encoding="UTF-8"?>
<!-- AML rendered as XHTML Mobile Profile (RenderingUtil). -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="xml" indent="no" doctype-public="-//WAPFORUM//DTD XHTML Mobile 1.0//EN"
              doctype-system="http://www.wapforum.org/DTD/xhtml-mobile10.dtd"/>
  <xsl:strip-space elements="*"/>
  <xsl:template match="/AmlDocument">
    <html><head><title><xsl:value-of select="@title"/></title></head><body><xsl:apply-templates/></body></html>
  </xsl:template>
  <xsl:template match="AmlText">
    <xsl:choose>
      <xsl:when test="@bold = 'true'"><b><xsl:value-of select="@text"/></b></xsl:when>
      <xsl:when test="@italic = 'true'"><i><xsl:value-of select="@text"/></i></xsl:when>
      <xsl:otherwise><xsl:value-of select="@text"/></xsl:otherwise>
    </xsl:choose>
    <xsl:text> </xsl:text>
  </xsl:template>
  <xsl:template match="AmlBreak"><br/></xsl:template>
  <xsl:template match="AmlLink"><a href="{@href}"><xsl:apply-templates/></a><xsl:text> </xsl:text></xsl:template>
  <xsl:template match="AmlImage"><img src="{@src}" alt="{@alt}"/></xsl:template>
  <xsl:template match="AmlTable"><table><xsl:apply-templates/></table></xsl:template>
  <xsl:template match="AmlTableRow"><tr><xsl:apply-templates/></tr></xsl:template>
  <xsl:template match="AmlTableCell"><td><xsl:apply-templates/></td></xsl:template>
  <xsl:template match="AmlForm">
    <form action="{@action}" method="{@method}">
      <xsl:apply-templates/><input type="submit" value="{@submit}"/>
    </form>
  </xsl:template>
  <xsl:template match="AmlInput"><input name="{@name}" type="{@type}" value="{@value}"/></xsl:template>
  <xsl:template match="AmlCheckBox">
    <input type="checkbox" name="{@name}" value="{@value}">
      <xsl:if test="@checked = 'true'"><xsl:attribute name="checked">checked</xsl:attribute></xsl:if>
    </input>
  </xsl:template>
  <xsl:template match="AmlChoice">
    <select name="{@name}">
      <xsl:if test="@multiple = 'true'"><xsl:attribute name="multiple">multiple</xsl:attribute></xsl:if>
      <xsl:for-each select="AmlOption">
        <option value="{@value}">
          <xsl:if test="@selected = 'true'"><xsl:attribute name="selected">selected</xsl:attribute></xsl:if>
          <xsl:value-of select="@text"/>
        </option>
      </xsl:for-each>
    </select>
  </xsl:template>
</xsl:stylesheet>
